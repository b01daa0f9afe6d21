package app.places;

import android.os.Parcel;
import android.os.Parcelable;
import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton place type with key "poi" and number 1.
 */
public final class PoiLocationType extends PlaceType {
    public static final Parcelable.Creator<PoiLocationType> CREATOR = new EntityCreator(21);
    public static final PoiLocationType INSTANCE = new PoiLocationType();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only a marker int is written; there is no per-instance state.
        parcel.writeInt(1);
    }

    public PoiLocationType() {
        super("poi", 1);
    }
}
