/*
 * Singleton handicap option with a wheelchair label and icon. It parcels as a single int, which
 * the shared creator with id 5 reads and discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class HandicapWheelchair extends HandicapOption {
    public static final Parcelable.Creator<HandicapWheelchair> CREATOR = new ParcelableFactory(5);
    public static final HandicapWheelchair INSTANCE = new HandicapWheelchair();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public HandicapWheelchair() {
        // The int drawable id is autoboxed to Integer to match the HandicapOption constructor,
        // which gives this option a non-null icon.
        super(R.string.route_options_category_mobility_handicap_wheelchair, R.drawable.repositories_ic_wheelchair);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
