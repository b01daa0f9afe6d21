package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class RouteServerError extends ErrorState {
    /**
     * Shared singleton, which createFromParcel kind 15 also returns.
     */
    public static final RouteServerError instance = new RouteServerError();
    public static final Parcelable.Creator<RouteServerError> CREATOR = new ErrorStateCreator(15);

    public RouteServerError() {
        // Mask 2 nulls only the second value. The retry action remains.
        super(Integer.valueOf(R.drawable.ic_error_general_secondary), (Integer) null, Integer.valueOf(R.string.error_route_server), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int is read and discarded by kind 15.
        parcel.writeInt(1);
    }
}
