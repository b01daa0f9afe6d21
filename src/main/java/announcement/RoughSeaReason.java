/*
 * Singleton announcement reason with the key "ROUGH_SEA" and a display string resource; it can be
 * written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RoughSeaReason extends AnnouncementReason {

    public static final RoughSeaReason INSTANCE = new RoughSeaReason();

    /**
     * Built with argument 20, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<RoughSeaReason> CREATOR = new DeeplinkParcelCreator(20);

    public RoughSeaReason() {
        super("ROUGH_SEA", R.string.announcements_reason_rough_sea);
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
