package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementsServerError extends ErrorState {
    /**
     * Shared singleton. Unparceling returns this instance, so identity comparison with it holds.
     */
    public static final AnnouncementsServerError instance = new AnnouncementsServerError();
    public static final Parcelable.Creator<AnnouncementsServerError> CREATOR = new ErrorStateCreator(12);

    public AnnouncementsServerError() {
        // Mask 2 nulls only the second value. The retry text and reload icon remain.
        super(Integer.valueOf(R.drawable.ic_error_general_secondary), (Integer) null, Integer.valueOf(R.string.error_announcements_server), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This marker int is read and discarded by the creator.
        parcel.writeInt(1);
    }
}
