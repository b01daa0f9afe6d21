package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AidaSubscriptionUnknownError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final AidaSubscriptionUnknownError instance = new AidaSubscriptionUnknownError();
    public static final Parcelable.Creator<AidaSubscriptionUnknownError> CREATOR = new ParcelableFactory(28);

    public AidaSubscriptionUnknownError() {
        // Mask 2 nulls only the second value, so this error keeps the retry action, unlike the
        // empty metadata case.
        super(Integer.valueOf(R.drawable.ic_error_general), (Integer) null, Integer.valueOf(R.string.aida_subscription_error_unknown_message), Integer.valueOf(R.string.common_try_again), Integer.valueOf(R.drawable.ic_reload), 2);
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
