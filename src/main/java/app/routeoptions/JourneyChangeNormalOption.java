/*
 * Journey-change option with a label and no icon, so its getIconRes returns null; it carries no
 * other state.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyChangeNormalOption extends JourneyChangeOption {

    public static final JourneyChangeNormalOption INSTANCE = new JourneyChangeNormalOption();

    public static final Parcelable.Creator<JourneyChangeNormalOption> CREATOR = new RouteParcelCreator(22);

    public JourneyChangeNormalOption() {
        super(R.string.route_options_category_journey_change_event_normal, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1; the label id is fixed by the constructor and is not parcelled.
        out.writeInt(1);
    }
}
