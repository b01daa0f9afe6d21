/*
 * Singleton walking speed option built by the empty constructor from WalkingSpeedOption's no-arg
 * label, walking_speed_normal, with no icon. It parcels as a single int, which the shared creator
 * with id 9 reads and drops before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WalkingSpeedNormal extends WalkingSpeedOption {
    public static final Parcelable.Creator<WalkingSpeedNormal> CREATOR = new ParcelableFactory(9);
    public static final WalkingSpeedNormal INSTANCE = new WalkingSpeedNormal();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public WalkingSpeedNormal() {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
