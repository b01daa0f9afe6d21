/*
 * Option for travelling to the destination with a bike: a label id and a bike icon id, held by
 * MobilityToDestOption, with no other state.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class MobilityWithBikeToDestOption extends MobilityToDestOption {

    public static final MobilityWithBikeToDestOption INSTANCE = new MobilityWithBikeToDestOption();

    public static final Parcelable.Creator<MobilityWithBikeToDestOption> CREATOR = new ParcelableFactory(11);

    public MobilityWithBikeToDestOption() {
        super(R.string.route_options_category_mobility_to_dest_with_bike, R.drawable.repositories_ic_with_bike_to_dest);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1, leaving out the fixed ids; CREATOR rebuilds the object.
        out.writeInt(1);
    }
}
