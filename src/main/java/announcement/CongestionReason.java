/*
 * Defines the announcement reason for congestion as one shared instance. It passes the key
 * CONGESTION and its string resource to AnnouncementReason, and when parcelled it writes only a
 * single int, 1.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class CongestionReason extends AnnouncementReason {
    public static final CongestionReason instance = new CongestionReason();
    /**
     * Parcels are read back through a DeeplinkParcelCreator built with 13, next to 11 for
     * accidents and 12 for bomb alerts.
     */
    public static final Parcelable.Creator<CongestionReason> CREATOR = new DeeplinkParcelCreator(13);

    public CongestionReason() {
        super("CONGESTION", R.string.announcements_reason_congestion);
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
