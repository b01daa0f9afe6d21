/*
 * Concrete SmexBase for favorites and places. It keeps each list twice, in the base's favoriteList
 * and placeList and in its own fields, and the overrides return its own fields. Equality and
 * hashing use only those two fields.
 */
package smex;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds favorites and places; the base receives an empty item list, so getKind() on this type
 * always returns an empty list.
 */
public final class SmexFavorites extends SmexBase {

    @NotNull
    public final List favorites;

    @NotNull
    public final List smexPlaces;

    public SmexFavorites(@NotNull List favorites, @NotNull List smexPlaces) {
        // Java requires super to come first, so a null argument is stored in the base before
        // checkNotNullParameter below rejects it.
        super(EmptyList.INSTANCE, favorites, smexPlaces);
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        this.favorites = favorites;
        this.smexPlaces = smexPlaces;
    }

    @Override
    @NotNull
    public final List getFavorites() {
        return this.favorites;
    }

    @Override
    @NotNull
    public final List getSmexPlaces() {
        return this.smexPlaces;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmexFavorites)) {
            return false;
        }
        SmexFavorites smexFavorites = (SmexFavorites) other;
        return Intrinsics.areEqual((java.lang.Object) this.favorites, smexFavorites.favorites)
                && Intrinsics.areEqual((java.lang.Object) this.smexPlaces, smexFavorites.smexPlaces);
    }

    public int hashCode() {
        // Equivalent to favorites.hashCode() * 31 + smexPlaces.hashCode(), covering the same two
        // fields that equals compares.
        return this.smexPlaces.hashCode() + (this.favorites.hashCode() * 31);
    }

    @NotNull
    public String toString() {
        return "Smex(favorites=" + this.favorites + ", smexPlaces=" + this.smexPlaces + ')';
    }
}
