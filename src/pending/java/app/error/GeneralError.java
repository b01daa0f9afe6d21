package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final GeneralError instance = new GeneralError();
    public static final Parcelable.Creator<GeneralError> CREATOR = new ParcelableFactory(27);

    public GeneralError() {
        // Mask 2 nulls only the second value. The retry text and reload icon remain.
        super(Integer.valueOf(R.drawable.ic_error_general), (Integer) null, Integer.valueOf(R.string.error_general), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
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
