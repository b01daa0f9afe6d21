/*
 * An announcement reason for a vehicle on the line. It has the code VEHICLE_ON_THE_LINE, its label
 * comes from a string resource, and a shared instance is kept in INSTANCE. Parcelling writes a
 * single int. CREATOR handles reading it back.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import deeplink.DeeplinkParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class VehicleOnLineReason extends AnnouncementReason {

    public static final VehicleOnLineReason INSTANCE = new VehicleOnLineReason();

    public static final Parcelable.Creator<VehicleOnLineReason> CREATOR = new DeeplinkParcelCreator(28);

    public VehicleOnLineReason() {
        super("VEHICLE_ON_THE_LINE", R.string.announcements_reason_vehicle_on_line);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }
}
