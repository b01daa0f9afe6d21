/*
 * Screen view holding nothing, with one shared INSTANCE. Its parcel form is one int, and CREATOR,
 * a ParcelCreator built with 17, reads it back.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasedTicketScreen implements ScreenView {
    public static final PurchasedTicketScreen INSTANCE = new PurchasedTicketScreen();

    public static final Parcelable.Creator<PurchasedTicketScreen> CREATOR = new ParcelCreator(17);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The constant 1 is written for any flags, because there is no state.
        out.writeInt( /* value = */ 1);
    }
}
