/*
 * Singleton sbahn service-type option built on IconPairRouteOption from three label strings and
 * three drawables. It parcels as a single int, which the shared creator with id 0 reads and
 * discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class ServiceTypeSBahn extends IconPairRouteOption {
    public static final Parcelable.Creator<ServiceTypeSBahn> CREATOR = new ParcelableFactory(0);
    public static final ServiceTypeSBahn INSTANCE = new ServiceTypeSBahn();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public ServiceTypeSBahn() {
        // The second and third labels are the same filtered string. The last two icons are the
        // deselected and high-contrast deselected drawables.
        super(R.string.common_service_type_sbahn, R.string.common_service_type_sbahn_filtered, R.string.common_service_type_sbahn_filtered, R.drawable.ic_transportation_sbahn, R.drawable.ic_transportation_sbahn_deselected, R.drawable.ic_transportation_sbahn_deselected_high_contrast);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
