/*
 * Screen view holding no data, shared as INSTANCE. Its parcel form is one int, and CREATOR, a
 * ParcelCreator made with 25, reads it back.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceDetailsScreen implements ScreenView {
    public static final PlaceDetailsScreen INSTANCE = new PlaceDetailsScreen();
    public static final Parcelable.Creator<PlaceDetailsScreen> CREATOR = new ParcelCreator(25);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker 1 is the whole payload, and the flags in i are not used.
        parcel.writeInt(1);
    }
}
