package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class DepartureGeneralError extends ErrorState {
    /**
     * Shared singleton, which createFromParcel kind 0 also returns.
     */
    public static final DepartureGeneralError instance = new DepartureGeneralError();
    public static final Parcelable.Creator<DepartureGeneralError> CREATOR = new ErrorStateCreator(0);

    public DepartureGeneralError() {
        // Mask 2 nulls only the second value. The retry text and reload icon remain.
        super(Integer.valueOf(R.drawable.ic_error_general), (Integer) null, Integer.valueOf(R.string.error_departure_general), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int is read and discarded by kind 0.
        parcel.writeInt(1);
    }
}
