/*
 * Screen view without state, shared through INSTANCE. Its entire parcel form is one int, and
 * CREATOR, an app.parcel.ParcelCreatorFactory given 27, rebuilds it when Android reads the parcel.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LantaTroRouteSelectionIndistinguishableScreen implements ScreenView {
    public static final LantaTroRouteSelectionIndistinguishableScreen INSTANCE = new LantaTroRouteSelectionIndistinguishableScreen();
    public static final Parcelable.Creator<LantaTroRouteSelectionIndistinguishableScreen> CREATOR = new app.parcel.ParcelCreatorFactory(27);

    public LantaTroRouteSelectionIndistinguishableScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Because the class has no fields, this marker int is all that is written, and the flags
        // argument is never consulted.
        out.writeInt(1);
    }
}
