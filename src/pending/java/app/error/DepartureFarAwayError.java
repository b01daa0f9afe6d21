package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class DepartureFarAwayError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final DepartureFarAwayError instance = new DepartureFarAwayError();
    public static final Parcelable.Creator<DepartureFarAwayError> CREATOR = new ParcelableFactory(25);

    public DepartureFarAwayError() {
        // Mask 26 nulls the second, fourth and fifth values, so no action is shown.
        super(Integer.valueOf(R.drawable.ic_error_far_away), (Integer) null, Integer.valueOf(R.string.error_departure_far_away), (Integer) null, (Integer) null, 26);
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
