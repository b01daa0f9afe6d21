package app.places;

import android.os.Parcel;
import android.os.Parcelable;
import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton location type with no fields, stored through creator variant 8.
 */
public final class PlainLocationType extends LocationType {
    public static final Parcelable.Creator<PlainLocationType> CREATOR = new EntityCreator(8);
    public static final PlainLocationType INSTANCE = new PlainLocationType();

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
}
