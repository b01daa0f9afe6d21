package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementsGeneralError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final AnnouncementsGeneralError instance = new AnnouncementsGeneralError();
    public static final Parcelable.Creator<AnnouncementsGeneralError> CREATOR = new ParcelableFactory(29);

    public AnnouncementsGeneralError() {
        // Mask 2 nulls only the second value. This error uses the reload text rather than the
        // retry text.
        super(Integer.valueOf(R.drawable.ic_error_general), (Integer) null, Integer.valueOf(R.string.error_announcements_general), Integer.valueOf(R.string.common_reload), Integer.valueOf(R.drawable.ic_reload), 2);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int keeps the parcel layout that the creator reads.
        parcel.writeInt(1);
    }
}
