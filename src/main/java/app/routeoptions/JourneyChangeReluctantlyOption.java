/*
 * Journey-change option with its own label and its own transfer icon, kept by JourneyChangeOption.
 * It has no per-instance state.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyChangeReluctantlyOption extends JourneyChangeOption {

    public static final JourneyChangeReluctantlyOption INSTANCE = new JourneyChangeReluctantlyOption();

    public static final Parcelable.Creator<JourneyChangeReluctantlyOption> CREATOR = new RouteParcelCreator(23);

    public JourneyChangeReluctantlyOption() {
        super(R.string.route_options_category_journey_change_event_reluctantly, R.drawable.repositories_ic_transfer_reluctantly);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel holds only the constant 1, since every instance has the same label and icon
        // ids.
        out.writeInt(1);
    }
}
