/*
 * Option for reaching the start on foot: a label with a null icon id, kept by
 * MobilityToStartOption, and a ParcelableFactory as CREATOR.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class MobilityOnFootToStartOption extends MobilityToStartOption {

    public static final MobilityOnFootToStartOption INSTANCE = new MobilityOnFootToStartOption();

    public static final Parcelable.Creator<MobilityOnFootToStartOption> CREATOR = new ParcelableFactory(14);

    public MobilityOnFootToStartOption() {
        super(R.string.route_options_category_mobility_to_start_on_foot, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant 1 is written; nothing varies between instances.
        out.writeInt(1);
    }
}
