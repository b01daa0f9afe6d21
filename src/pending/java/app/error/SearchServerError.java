package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchServerError extends ErrorState {
    /**
     * Shared singleton. Kind 16 reaches the creator's default branch.
     */
    public static final SearchServerError instance = new SearchServerError();
    public static final Parcelable.Creator<SearchServerError> CREATOR = new ErrorStateCreator(16);

    public SearchServerError() {
        // Mask 2 nulls only the second value. The retry action remains.
        super(Integer.valueOf(R.drawable.ic_error_general_secondary), (Integer) null, Integer.valueOf(R.string.error_search_server), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int is read and discarded by the default branch.
        parcel.writeInt(1);
    }
}
