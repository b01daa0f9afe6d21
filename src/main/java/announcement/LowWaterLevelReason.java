/*
 * Singleton announcement reason with the key "LOW_WATER_LEVEL" and a display string resource; it
 * can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LowWaterLevelReason extends AnnouncementReason {

    public static final LowWaterLevelReason INSTANCE = new LowWaterLevelReason();

    /**
     * Built with argument 16, which no other reason class in this package shares.
     */
    public static final Parcelable.Creator<LowWaterLevelReason> CREATOR = new DeeplinkParcelCreator(16);

    public LowWaterLevelReason() {
        super("LOW_WATER_LEVEL", R.string.announcements_reason_low_water_level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes one int and nothing else, since the key and resource are constants from the
        // constructor.
        out.writeInt(1);
    }
}
