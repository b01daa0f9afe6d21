/*
 * Route option for the bus service type: IconPairRouteOption gets a label, the same filtered label
 * twice, and normal, deselected and high-contrast deselected icons.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class BusServiceTypeFilter extends IconPairRouteOption {

    public static final BusServiceTypeFilter INSTANCE = new BusServiceTypeFilter();

    public static final Parcelable.Creator<BusServiceTypeFilter> CREATOR = new RouteParcelCreator(26);

    public BusServiceTypeFilter() {
        super(R.string.common_service_type_bus, R.string.common_service_type_bus_filtered, R.string.common_service_type_bus_filtered, R.drawable.ic_transportation_bus, R.drawable.ic_transportation_bus_deselected, R.drawable.ic_transportation_bus_deselected_high_contrast);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel holds just the int 1; no ids are written, since every instance gets the same
        // ones.
        out.writeInt(1);
    }
}
