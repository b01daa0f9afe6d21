/*
 * Singleton footpath route option with a label and no icon. It parcels as a single int, which the
 * shared creator with id 2 reads and discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class FootpathsNormal extends RouteOptionItem {
    public static final Parcelable.Creator<FootpathsNormal> CREATOR = new ParcelableFactory(2);
    public static final FootpathsNormal INSTANCE = new FootpathsNormal();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public FootpathsNormal() {
        // Passing null as the icon makes getIconRes return null for this option.
        super(R.string.route_options_category_journey_footpaths_normal, null);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
