/*
 * Singleton announcement reason with the key "UNDEFINED_PROBLEM" and a display string resource; it
 * can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UndefinedProblemReason extends AnnouncementReason {

    public static final UndefinedProblemReason INSTANCE = new UndefinedProblemReason();

    /**
     * Built with argument 27, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<UndefinedProblemReason> CREATOR = new DeeplinkParcelCreator(27);

    public UndefinedProblemReason() {
        super("UNDEFINED_PROBLEM", R.string.announcements_reason_undefined_problem);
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
