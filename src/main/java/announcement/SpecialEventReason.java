/*
 * Singleton announcement reason with the key "SPECIAL_EVENT" and a display string resource; it can
 * be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialEventReason extends AnnouncementReason {

    public static final SpecialEventReason INSTANCE = new SpecialEventReason();

    /**
     * Built with argument 24, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<SpecialEventReason> CREATOR = new DeeplinkParcelCreator(24);

    public SpecialEventReason() {
        super("SPECIAL_EVENT", R.string.announcements_reason_special_event);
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
