/*
 * Route option for the regional rail service type, built on IconPairRouteOption. Unlike the other
 * service-type filters, its two filtered label ids differ: a regionalbahn one and an r one.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class RegionalRailServiceTypeFilter extends IconPairRouteOption {

    public static final RegionalRailServiceTypeFilter INSTANCE = new RegionalRailServiceTypeFilter();

    public static final Parcelable.Creator<RegionalRailServiceTypeFilter> CREATOR = new RouteParcelCreator(29);

    public RegionalRailServiceTypeFilter() {
        super(R.string.common_service_type_r, R.string.common_service_type_regionalbahn_filtered, R.string.common_service_type_r_filtered, R.drawable.ic_transportation_regio, R.drawable.ic_transportation_regio_deselected, R.drawable.ic_transportation_regio_deselected_high_contrast);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1, since all six ids are fixed; CREATOR reads the parcel back.
        out.writeInt(1);
    }
}
