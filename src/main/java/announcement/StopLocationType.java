/*
 * Stop location type, a shared instance with code 2 that is parcelled as a single int, 1.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class StopLocationType extends AnnouncementLocationType {
    public static final StopLocationType instance = new StopLocationType();
    public static final Parcelable.Creator<StopLocationType> CREATOR = new DeeplinkParcelCreator(9);

    public StopLocationType() {
        // Code 2 must match the branch in AnnouncementDao.loadLocations that maps a stored type of
        // 2 back to this instance.
        super(2);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
