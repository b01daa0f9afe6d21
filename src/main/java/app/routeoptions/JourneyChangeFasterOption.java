/*
 * Journey-change option with its own label id and transfer icon id and no other state. Both values
 * are stored by JourneyChangeOption, whose getters are final.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyChangeFasterOption extends JourneyChangeOption {

    public static final JourneyChangeFasterOption INSTANCE = new JourneyChangeFasterOption();

    public static final Parcelable.Creator<JourneyChangeFasterOption> CREATOR = new RouteParcelCreator(24);

    public JourneyChangeFasterOption() {
        super(R.string.route_options_category_journey_change_event_faster, R.drawable.repositories_ic_transfer);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant 1 goes into the parcel, since the label and icon are fixed for this
        // class.
        out.writeInt(1);
    }
}
