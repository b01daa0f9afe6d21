/*
 * Parcelable base pairing a display label with an integer type id, both fixed at construction.
 */
package app.places;

import android.os.Parcelable;

public abstract class FavoriteType implements Parcelable {
    public final int typeId;
    public final String label;

    public FavoriteType(String label, int typeId) {
        this.typeId = typeId;
        this.label = label;
    }
}
