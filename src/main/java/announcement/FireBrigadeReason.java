/*
 * Singleton announcement reason with the key "FIRE_BRIGADE_SAFETY_CHECKS" and a display string
 * resource; it can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FireBrigadeReason extends AnnouncementReason {

    public static final FireBrigadeReason INSTANCE = new FireBrigadeReason();

    /**
     * Built with argument 15, which is unique among the reason classes in this package.
     */
    public static final Parcelable.Creator<FireBrigadeReason> CREATOR = new DeeplinkParcelCreator(15);

    public FireBrigadeReason() {
        super("FIRE_BRIGADE_SAFETY_CHECKS", R.string.announcements_reason_fire_brigade);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only a single int goes into the parcel, because the key and resource are fixed
        // constants.
        out.writeInt(1);
    }
}
