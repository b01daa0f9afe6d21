/*
 * Stateless screen view singleton. Parcelling writes a single int, and CREATOR, a ParcelCreator
 * built with 3, performs the read.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceEditScreen implements ScreenView {
    public static final PlaceEditScreen INSTANCE = new PlaceEditScreen();
    public static final Parcelable.Creator<PlaceEditScreen> CREATOR = new ParcelCreator(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // With no fields to save, the flags have no effect on this single marker.
        out.writeInt(1);
    }
}
