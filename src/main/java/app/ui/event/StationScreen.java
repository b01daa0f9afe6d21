/*
 * Screen object with no state, shared as INSTANCE; writeToParcel puts one int into the parcel, and
 * the CREATOR is a ParcelCreator.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class StationScreen implements ScreenView {
    public static final StationScreen INSTANCE = new StationScreen();
    public static final Parcelable.Creator<StationScreen> CREATOR = new ParcelCreator(29);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The value 1 is fixed, so nothing varies between instances.
        out.writeInt(1);
    }
}
