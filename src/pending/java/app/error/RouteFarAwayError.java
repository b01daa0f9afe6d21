package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RouteFarAwayError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final RouteFarAwayError instance = new RouteFarAwayError();
    public static final Parcelable.Creator<RouteFarAwayError> CREATOR = new ParcelableFactory(26);

    public RouteFarAwayError() {
        // Mask 26 nulls the second, fourth and fifth values, so no action is shown.
        super(Integer.valueOf(R.drawable.ic_error_far_away), (Integer) null, Integer.valueOf(R.string.error_route_far_away), (Integer) null, (Integer) null, 26);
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
