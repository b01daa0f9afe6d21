/*
 * Search state for when no result list exists yet, still carrying the favorites and places lists;
 * SearchResultCollector builds it from a Search outcome whose result list is null, and two
 * instances are equal when both lists are equal.
 */
package smex;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends StationSearchState {
    public final List favorites;

    public final List smexPlaces;

    /**
     * Starts with both lists empty.
     */
    public LoadingState() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) object;
        List favorites = other.favorites;
        if (!Intrinsics.areEqual(this.favorites, favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(smexPlaces, other.smexPlaces)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order-sensitive combination: a favorites hash of 2 and a places hash of 5 give 2*31+5 =
        // 67, while the swapped pair gives 5*31+2 = 157.
        int hash = favorites.hashCode() * 31;
        return smexPlaces.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Loading(favorites=" + favorites + ", smexPlaces=" + smexPlaces + ")";
    }

    public LoadingState(List favorites, List smexPlaces) {
        super();
        // Both lists must be non-null because hashCode dereferences them directly.
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        this.favorites = favorites;
        this.smexPlaces = smexPlaces;
    }
}
