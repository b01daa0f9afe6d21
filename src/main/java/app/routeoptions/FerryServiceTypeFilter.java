/*
 * Route option for the ferry service type, built on the ship icons. IconPairRouteOption gets one
 * label, the same filtered label twice, and three icon ids.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class FerryServiceTypeFilter extends IconPairRouteOption {

    public static final FerryServiceTypeFilter INSTANCE = new FerryServiceTypeFilter();

    public static final Parcelable.Creator<FerryServiceTypeFilter> CREATOR = new RouteParcelCreator(28);

    public FerryServiceTypeFilter() {
        super(R.string.common_service_type_ferry, R.string.common_service_type_ferry_filtered, R.string.common_service_type_ferry_filtered, R.drawable.ic_transportation_ship, R.drawable.ic_transportation_ship_deselected, R.drawable.ic_transportation_ship_deselected_high_contrast);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1, leaving the fixed resource ids out of the parcel; CREATOR handles
        // reading it back.
        out.writeInt(1);
    }
}
