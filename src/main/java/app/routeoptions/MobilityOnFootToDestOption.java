/*
 * Option for reaching the destination on foot: a label and no icon, so getIconRes returns null.
 * Its CREATOR is a ParcelableFactory.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class MobilityOnFootToDestOption extends MobilityToDestOption {

    public static final MobilityOnFootToDestOption INSTANCE = new MobilityOnFootToDestOption();

    public static final Parcelable.Creator<MobilityOnFootToDestOption> CREATOR = new ParcelableFactory(12);

    public MobilityOnFootToDestOption() {
        super(R.string.route_options_category_mobility_to_dest_on_foot, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1; the label id is fixed and is not parcelled.
        out.writeInt(1);
    }
}
