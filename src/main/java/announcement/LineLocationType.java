/*
 * Line location type, a shared instance with code 1 that is parcelled as a single int, 1.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class LineLocationType extends AnnouncementLocationType {
    public static final LineLocationType instance = new LineLocationType();
    public static final Parcelable.Creator<LineLocationType> CREATOR = new DeeplinkParcelCreator(8);

    public LineLocationType() {
        // Code 1 must match the branch in AnnouncementDao.loadLocations that maps a stored type of
        // 1 back to this instance.
        super(1);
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
