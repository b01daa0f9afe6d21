package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class LineServerError extends ErrorState {
    /**
     * Shared singleton, which createFromParcel kind 14 also returns.
     */
    public static final LineServerError instance = new LineServerError();
    public static final Parcelable.Creator<LineServerError> CREATOR = new ErrorStateCreator(14);

    public LineServerError() {
        // Mask 2 nulls only the second value. The retry action remains.
        super(Integer.valueOf(R.drawable.ic_error_general_secondary), (Integer) null, Integer.valueOf(R.string.error_line_server), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int is read and discarded by kind 14.
        parcel.writeInt(1);
    }
}
