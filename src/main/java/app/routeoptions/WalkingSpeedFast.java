/*
 * Singleton walking speed option with a fast label and a running icon. It parcels as a single int,
 * which the shared creator with id 8 reads and discards before returning INSTANCE.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class WalkingSpeedFast extends WalkingSpeedOption {
    public static final Parcelable.Creator<WalkingSpeedFast> CREATOR = new ParcelableFactory(8);
    public static final WalkingSpeedFast INSTANCE = new WalkingSpeedFast();

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public WalkingSpeedFast() {
        // The int drawable id is autoboxed to Integer for the WalkingSpeedOption constructor,
        // which gives this option a non-null icon.
        super(R.string.route_options_category_mobility_walking_speed_fast, R.drawable.repositories_ic_running);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
