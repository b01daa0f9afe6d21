/*
 * Defines the announcement reason for accidents as one shared instance. It passes the key ACCIDENT
 * and its string resource to AnnouncementReason, and when parcelled it writes only a single int,
 * 1.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class AccidentReason extends AnnouncementReason {
    public static final AccidentReason instance = new AccidentReason();
    /**
     * Parcels are read back through a DeeplinkParcelCreator built with 11, whereas the other
     * reasons use 12 and 13.
     */
    public static final Parcelable.Creator<AccidentReason> CREATOR = new DeeplinkParcelCreator(11);

    public AccidentReason() {
        super("ACCIDENT", R.string.announcements_reason_accident);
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
