/*
 * Network location type, a shared instance with code 0 that is parcelled as a single int, 1.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkLocationType extends AnnouncementLocationType {
    public static final NetworkLocationType instance = new NetworkLocationType();
    public static final Parcelable.Creator<NetworkLocationType> CREATOR = new DeeplinkParcelCreator(10);

    public NetworkLocationType() {
        // Code 0 must match the branch in AnnouncementDao.loadLocations that maps a stored type of
        // 0 back to this instance.
        super(0);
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
