/*
 * Singleton announcement reason with the key "ROAD_CLOSED" and a display string resource; it can
 * be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RoadClosedReason extends AnnouncementReason {

    public static final RoadClosedReason INSTANCE = new RoadClosedReason();

    /**
     * Built with argument 18, which is unique among this package's reason classes.
     */
    public static final Parcelable.Creator<RoadClosedReason> CREATOR = new DeeplinkParcelCreator(18);

    public RoadClosedReason() {
        super("ROAD_CLOSED", R.string.announcements_reason_road_closed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A single int is the whole parcel payload; the key and resource come from the
        // constructor.
        out.writeInt(1);
    }
}
