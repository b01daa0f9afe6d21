/*
 * Singleton announcement reason with the key "STATION_OVERRUN" and a display string resource; it
 * can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StationOverrunReason extends AnnouncementReason {

    public static final StationOverrunReason INSTANCE = new StationOverrunReason();

    /**
     * Built with argument 26, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<StationOverrunReason> CREATOR = new DeeplinkParcelCreator(26);

    public StationOverrunReason() {
        super("STATION_OVERRUN", R.string.announcements_reason_station_overrun);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only one int is written to the parcel; the key and resource are constants set in the
        // constructor.
        out.writeInt(1);
    }
}
