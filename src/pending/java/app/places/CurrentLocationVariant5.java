package app.places;

import android.os.Parcel;
import android.os.Parcelable;
import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton current-location type whose number is 5.
 */
public final class CurrentLocationVariant5 extends CurrentLocationType {
    /**
     * Creator variant 19 of the shared EntityCreator rebuilds this type.
     */
    public static final Parcelable.Creator<CurrentLocationVariant5> CREATOR = new EntityCreator(19);
    public static final CurrentLocationVariant5 INSTANCE = new CurrentLocationVariant5();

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

    public CurrentLocationVariant5() {
        super(5);
    }
}
