/*
 * Singleton announcement reason with the key "ROUTE_BLOCKAGE" and a display string resource; it
 * can be written to a Parcel.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RouteBlockageReason extends AnnouncementReason {

    public static final RouteBlockageReason INSTANCE = new RouteBlockageReason();

    /**
     * Built with argument 21, which no other reason class in this package uses.
     */
    public static final Parcelable.Creator<RouteBlockageReason> CREATOR = new DeeplinkParcelCreator(21);

    public RouteBlockageReason() {
        super("ROUTE_BLOCKAGE", R.string.announcements_reason_route_blockage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only one int is written; the key and resource are constants set in the constructor.
        out.writeInt(1);
    }
}
