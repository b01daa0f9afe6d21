/*
 * Singleton handicap option built by the empty constructor from the no-arg HandicapOption label,
 * handicap_none, with no icon. It parcels as a single int, which the shared creator with id 6
 * reads and drops before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HandicapNone extends HandicapOption {
    public static final Parcelable.Creator<HandicapNone> CREATOR = new ParcelableFactory(6);
    public static final HandicapNone INSTANCE = new HandicapNone();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public HandicapNone() {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
