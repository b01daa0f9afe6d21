package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AidaSubscriptionEmptyMetadataError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final AidaSubscriptionEmptyMetadataError instance = new AidaSubscriptionEmptyMetadataError();
    public static final Parcelable.Creator<AidaSubscriptionEmptyMetadataError> CREATOR = new ParcelableFactory(18);

    public AidaSubscriptionEmptyMetadataError() {
        // Mask 26 nulls the second, fourth and fifth values, so no retry action is offered for
        // this error.
        super(Integer.valueOf(R.drawable.ic_error_unhelpful), (Integer) null, Integer.valueOf(R.string.error_aida_subscription_empty_metadata), (Integer) null, (Integer) null, 26);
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
