/*
 * Singleton announcement reason with the key "DEMONSTRATION" and a string resource for its display
 * text; it can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DemonstrationReason extends AnnouncementReason {

    public static final DemonstrationReason INSTANCE = new DemonstrationReason();

    /**
     * Built with argument 14, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<DemonstrationReason> CREATOR = new DeeplinkParcelCreator(14);

    public DemonstrationReason() {
        super("DEMONSTRATION", R.string.announcements_reason_demonstration);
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
