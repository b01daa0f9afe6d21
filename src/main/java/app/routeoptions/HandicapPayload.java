/*
 * Singleton handicap option with a payload label and icon. It parcels as a single int, which the
 * shared creator with id 7 reads and discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class HandicapPayload extends HandicapOption {
    public static final Parcelable.Creator<HandicapPayload> CREATOR = new ParcelableFactory(7);
    public static final HandicapPayload INSTANCE = new HandicapPayload();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public HandicapPayload() {
        // The int drawable id is autoboxed to Integer to match the HandicapOption constructor, so
        // this option has a non-null icon.
        super(R.string.route_options_category_mobility_handicap_payload, R.drawable.repositories_ic_payload);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
