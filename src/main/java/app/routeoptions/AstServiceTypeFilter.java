/*
 * Route option for the Ast service type: three label ids and three icon ids go to
 * IconPairRouteOption. Both filtered labels use the same string id.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class AstServiceTypeFilter extends IconPairRouteOption {

    public static final AstServiceTypeFilter INSTANCE = new AstServiceTypeFilter();

    public static final Parcelable.Creator<AstServiceTypeFilter> CREATOR = new RouteParcelCreator(27);

    public AstServiceTypeFilter() {
        super(R.string.common_service_type_ast, R.string.common_service_type_ast_filtered, R.string.common_service_type_ast_filtered, R.drawable.ic_transportation_ast, R.drawable.ic_transportation_ast_deselected, R.drawable.ic_transportation_ast_deselected_high_contrast);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the constant 1, because the ids are fixed by the constructor; CREATOR
        // rebuilds the object from a parcel.
        out.writeInt(1);
    }
}
