/*
 * Singleton screen view with no state. Parcelling writes one int, and CREATOR, an
 * app.parcel.ParcelCreatorFactory made with 29, handles the reverse step that Android looks up
 * through the field name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class DisturbanceAlarmsScreen implements ScreenView {
    public static final DisturbanceAlarmsScreen INSTANCE = new DisturbanceAlarmsScreen();
    public static final Parcelable.Creator<DisturbanceAlarmsScreen> CREATOR = new app.parcel.ParcelCreatorFactory(29);

    public DisturbanceAlarmsScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This writes the same single marker for every flags value. A null out has already failed
        // the check above.
        out.writeInt(1);
    }
}
