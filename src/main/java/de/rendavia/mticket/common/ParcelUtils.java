package de.rendavia.mticket.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Deep copies of Parcelables: written to a parcel and read back.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T copyParcelable(Parcel parcel, T item, ClassLoader loader) {
        if (item == null) {
            return null;
        }
        parcel.setDataPosition(0);
        parcel.writeParcelable(item, 0);
        parcel.setDataPosition(0);
        return (T) parcel.readParcelable(loader);
    }
}
