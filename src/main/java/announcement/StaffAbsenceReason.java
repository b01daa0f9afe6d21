/*
 * Singleton announcement reason with the key "STAFF_ABSENCE" and a display string resource; it can
 * be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StaffAbsenceReason extends AnnouncementReason {

    public static final StaffAbsenceReason INSTANCE = new StaffAbsenceReason();

    /**
     * Built with argument 25, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<StaffAbsenceReason> CREATOR = new DeeplinkParcelCreator(25);

    public StaffAbsenceReason() {
        super("STAFF_ABSENCE", R.string.announcements_reason_staff_absence);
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
