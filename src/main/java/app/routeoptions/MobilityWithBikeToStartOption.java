/*
 * Option for travelling to the start with a bike: a label id and its bike icon id, kept by
 * MobilityToStartOption, with no state of its own.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class MobilityWithBikeToStartOption extends MobilityToStartOption {

    public static final MobilityWithBikeToStartOption INSTANCE = new MobilityWithBikeToStartOption();

    public static final Parcelable.Creator<MobilityWithBikeToStartOption> CREATOR = new ParcelableFactory(13);

    public MobilityWithBikeToStartOption() {
        super(R.string.route_options_category_mobility_to_start_with_bike, R.drawable.repositories_ic_with_bike_to_start);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel holds just the constant 1, because both ids are fixed by the constructor.
        out.writeInt(1);
    }
}
