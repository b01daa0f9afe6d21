/*
 * Route option for the Akn service type with no data of its own: it passes three label ids and
 * three icon ids to IconPairRouteOption. Its two filtered label ids are the same string.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class AknServiceTypeFilter extends IconPairRouteOption {

    public static final AknServiceTypeFilter INSTANCE = new AknServiceTypeFilter();

    public static final Parcelable.Creator<AknServiceTypeFilter> CREATOR = new RouteParcelCreator(25);

    public AknServiceTypeFilter() {
        super(R.string.common_service_type_akn, R.string.common_service_type_akn_filtered, R.string.common_service_type_akn_filtered, R.drawable.ic_transportation_akn, R.drawable.ic_transportation_akn_deselected, R.drawable.ic_transportation_akn_deselected_high_contrast);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1 and none of the ids, since the constructor fixes them; rebuilding
        // from a parcel is left to CREATOR.
        out.writeInt(1);
    }
}
