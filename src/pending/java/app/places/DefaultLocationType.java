package app.places;

import android.os.Parcel;
import android.os.Parcelable;
import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton location type with no fields; Contact falls back to it when no type is given.
 */
public final class DefaultLocationType extends LocationType {
    public static final Parcelable.Creator<DefaultLocationType> CREATOR = new EntityCreator(7);
    public static final DefaultLocationType INSTANCE = new DefaultLocationType();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only a marker int is written; the instance has no other state to store.
        parcel.writeInt(1);
    }
}
