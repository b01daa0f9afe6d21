/*
 * Click event naming a FavoriteType, which the constructor accepts as null. Equals uses a
 * null-tolerant comparison and hashCode maps null to 0, so two clicks with a null type are equal.
 */
package app.ui.event;

import app.places.FavoriteType;
import kotlin.jvm.internal.Intrinsics;

public final class ClickFavorite2 implements ClickEvent2 {
    public final FavoriteType favoriteType;

    public ClickFavorite2(FavoriteType favoriteType2) {
        this.favoriteType = favoriteType2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickFavorite2)) {
            return false;
        }
        return Intrinsics.areEqual(this.favoriteType, ((ClickFavorite2) obj).favoriteType);
    }

    @Override
    public final int hashCode() {
        FavoriteType favoriteType2 = this.favoriteType;
        return favoriteType2 == null ? 0 : favoriteType2.hashCode();
    }

    @Override
    public final String toString() {
        // The type goes through string concatenation, so a null type prints as null.
        return "Click(favoriteType=" + this.favoriteType + ")";
    }
}
