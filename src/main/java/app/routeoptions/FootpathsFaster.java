/*
 * Singleton footpath route option with a label and a footpath icon. It parcels as a single int,
 * and its shared creator with id 4 reads that int back and returns INSTANCE rather than building a
 * new object.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class FootpathsFaster extends RouteOptionItem {
    public static final Parcelable.Creator<FootpathsFaster> CREATOR = new ParcelableFactory(4);
    public static final FootpathsFaster INSTANCE = new FootpathsFaster();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The written value is only a marker; the creator reads and discards it because the
        // singleton has no state to restore.
        out.writeInt(1);
    }

    public FootpathsFaster() {
        super(R.string.route_options_category_journey_footpaths_faster, Integer.valueOf(R.drawable.repositories_ic_footpath));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
