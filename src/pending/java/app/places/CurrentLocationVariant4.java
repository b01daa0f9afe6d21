package app.places;

import android.os.Parcel;
import android.os.Parcelable;
import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton current-location type whose number is 4.
 */
public final class CurrentLocationVariant4 extends CurrentLocationType {
    /**
     * Creator variant 20 of the shared EntityCreator rebuilds this type.
     */
    public static final Parcelable.Creator<CurrentLocationVariant4> CREATOR = new EntityCreator(20);
    public static final CurrentLocationVariant4 INSTANCE = new CurrentLocationVariant4();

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

    public CurrentLocationVariant4() {
        super(4);
    }
}
