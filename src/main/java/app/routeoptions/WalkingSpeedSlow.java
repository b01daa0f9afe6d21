/*
 * Singleton walking speed option with a slow label and a slow-walking icon. It parcels as a single
 * int, which the shared creator with id 10 reads and discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class WalkingSpeedSlow extends WalkingSpeedOption {
    public static final Parcelable.Creator<WalkingSpeedSlow> CREATOR = new ParcelableFactory(10);
    public static final WalkingSpeedSlow INSTANCE = new WalkingSpeedSlow();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public WalkingSpeedSlow() {
        // The int drawable id is autoboxed to Integer for the WalkingSpeedOption constructor,
        // which gives this option a non-null icon.
        super(R.string.route_options_category_mobility_walking_speed_slow, R.drawable.repositories_ic_walking_slow);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
