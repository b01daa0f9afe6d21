package app.places;

import android.os.Parcel;
import android.os.Parcelable;
import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton place type with key "coordinate" and number 3.
 */
public final class CoordinateLocationType extends PlaceType {
    /**
     * Creator variant 18 of the shared EntityCreator rebuilds this type from a parcel.
     */
    public static final Parcelable.Creator<CoordinateLocationType> CREATOR = new EntityCreator(18);
    public static final CoordinateLocationType INSTANCE = new CoordinateLocationType();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only a fixed int; the instance carries no other state, and reading goes through
        // the shared creator.
        parcel.writeInt(1);
    }

    public CoordinateLocationType() {
        super("coordinate", 3);
    }
}
