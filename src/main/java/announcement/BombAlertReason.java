/*
 * Defines the announcement reason for bomb alerts as one shared instance. It passes the key
 * BOMB_ALERT and its string resource to AnnouncementReason, and when parcelled it writes only a
 * single int, 1.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class BombAlertReason extends AnnouncementReason {
    public static final BombAlertReason instance = new BombAlertReason();
    /**
     * Parcels are read back through a DeeplinkParcelCreator built with 12, next to 11 for
     * accidents and 13 for congestion.
     */
    public static final Parcelable.Creator<BombAlertReason> CREATOR = new DeeplinkParcelCreator(12);

    public BombAlertReason() {
        super("BOMB_ALERT", R.string.announcements_reason_bomb_alert);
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
