/*
 * Singleton announcement reason with the key "SERVICE_FAILURE" and a display string resource; it
 * can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFailureReason extends AnnouncementReason {

    public static final ServiceFailureReason INSTANCE = new ServiceFailureReason();

    /**
     * Built with argument 22, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<ServiceFailureReason> CREATOR = new DeeplinkParcelCreator(22);

    public ServiceFailureReason() {
        super("SERVICE_FAILURE", R.string.announcements_reason_service_failure);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only one int is written to the parcel; the key and resource are constants set in the
        // constructor.
        out.writeInt(1);
    }
}
