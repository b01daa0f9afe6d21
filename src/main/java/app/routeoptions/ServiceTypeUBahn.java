/*
 * Singleton ubahn service-type option built on IconPairRouteOption from three label strings and
 * three drawables. It parcels as a single int, which the shared creator with id 1 reads and
 * discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class ServiceTypeUBahn extends IconPairRouteOption {
    public static final Parcelable.Creator<ServiceTypeUBahn> CREATOR = new ParcelableFactory(1);
    public static final ServiceTypeUBahn INSTANCE = new ServiceTypeUBahn();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public ServiceTypeUBahn() {
        // The second and third labels are the same filtered string. The last two icons are the
        // deselected and high-contrast deselected drawables.
        super(R.string.common_service_type_ubahn, R.string.common_service_type_ubahn_filtered, R.string.common_service_type_ubahn_filtered, R.drawable.ic_transportation_ubahn, R.drawable.ic_transportation_ubahn_deselected, R.drawable.ic_transportation_ubahn_deselected_high_contrast);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
