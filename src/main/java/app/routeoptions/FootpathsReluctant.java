/*
 * Singleton footpath route option with a label and a reluctant-footpath icon. It parcels as a
 * single int, which the shared creator with id 3 reads and discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class FootpathsReluctant extends RouteOptionItem {
    public static final Parcelable.Creator<FootpathsReluctant> CREATOR = new ParcelableFactory(3);
    public static final FootpathsReluctant INSTANCE = new FootpathsReluctant();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This marker int is the only thing written, so the creator has nothing to restore beyond
        // returning the singleton.
        out.writeInt(1);
    }

    public FootpathsReluctant() {
        super(R.string.route_options_category_journey_footpaths_reluctantly, Integer.valueOf(R.drawable.repositories_ic_footpath_reluctanlty));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
