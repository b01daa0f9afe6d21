/*
 * Singleton announcement reason with the key "POLICE_REQUEST" and a display string resource; it
 * can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PoliceRequestReason extends AnnouncementReason {

    public static final PoliceRequestReason INSTANCE = new PoliceRequestReason();

    /**
     * Built with argument 17, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<PoliceRequestReason> CREATOR = new DeeplinkParcelCreator(17);

    public PoliceRequestReason() {
        super("POLICE_REQUEST", R.string.announcements_reason_police_request);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only one int is written; the key and resource are constants from the constructor.
        out.writeInt(1);
    }
}
