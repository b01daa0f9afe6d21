/*
 * Search state carrying a list of station results plus favorites and places, and serving them
 * through the SmexBase getters getKind, getFavorites and getSmexPlaces. The same three lists go to
 * the SmexBase constructor and into this class's own fields, and equals, hashCode and toString
 * read only those fields.
 */
package smex;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResultsState extends SmexBase {
    public final List stations;

    public final List favorites2;

    public final List smexPlaces2;

    /**
     * Single-list form for results alone; favorites and places default to empty lists.
     */
    public ResultsState(List stations) {
        this(stations, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    @Override
    public final List getFavorites() {
        return favorites2;
    }

    @Override
    public final List getSmexPlaces() {
        return smexPlaces2;
    }

    /**
     * Returns the station results; SearchAnalyticsCollector reports the size of this list as the
     * result count.
     */
    @Override
    public final List getKind() {
        return stations;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResultsState)) {
            return false;
        }
        ResultsState other = (ResultsState) object;
        List stations = other.stations;
        if (!Intrinsics.areEqual(this.stations, stations)) {
            return false;
        }
        if (!Intrinsics.areEqual(favorites2, other.favorites2)) {
            return false;
        }
        if (!Intrinsics.areEqual(smexPlaces2, other.smexPlaces2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (stations*31 + favorites)*31 + places; with list hashes 1, 2 and 3 that is
        // (31+2)*31+3 = 1026.
        int hash = stations.hashCode() * 31;
        int hash2 = (hash + favorites2.hashCode()) * 31;
        return smexPlaces2.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "Search(stations=" + stations + ", favorites=" + favorites2 + ", smexPlaces=" + smexPlaces2 + ")";
    }

    public ResultsState(List stations, List favorites, List smexPlaces) {
        super(stations, favorites, smexPlaces);
        // Only favorites and places are checked here; SearchResultCollector tests the station list
        // for null before it reaches this constructor.
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        this.stations = stations;
        favorites2 = favorites;
        smexPlaces2 = smexPlaces;
    }
}
