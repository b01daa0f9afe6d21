/*
 * Singleton announcement reason with the key "SLIPPERINESS" and a display string resource; it can
 * be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SlipperinessReason extends AnnouncementReason {

    public static final SlipperinessReason INSTANCE = new SlipperinessReason();

    /**
     * Built with argument 23, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<SlipperinessReason> CREATOR = new DeeplinkParcelCreator(23);

    public SlipperinessReason() {
        super("SLIPPERINESS", R.string.announcements_reason_slipperiness);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only one int is written; the key and resource are constants set in the constructor.
        out.writeInt(1);
    }
}
