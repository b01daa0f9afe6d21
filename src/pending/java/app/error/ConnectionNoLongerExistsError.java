package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionNoLongerExistsError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final ConnectionNoLongerExistsError instance = new ConnectionNoLongerExistsError();
    public static final Parcelable.Creator<ConnectionNoLongerExistsError> CREATOR = new ParcelableFactory(17);

    public ConnectionNoLongerExistsError() {
        // Mask 26 nulls the second, fourth and fifth values, so this error shows no action.
        super(Integer.valueOf(R.drawable.ic_error_search), (Integer) null, Integer.valueOf(R.string.error_connection_no_longer_exists), (Integer) null, (Integer) null, 26);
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
