/*
 * Screen view with no state, exposed as INSTANCE. It goes into a Parcel as one int, which CREATOR,
 * a ParcelCreator made with 4, rebuilds.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchScreen implements ScreenView {
    public static final PlaceSearchScreen INSTANCE = new PlaceSearchScreen();
    public static final Parcelable.Creator<PlaceSearchScreen> CREATOR = new ParcelCreator(4);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only this marker is written, whatever the flags hold.
        out.writeInt(1);
    }
}
