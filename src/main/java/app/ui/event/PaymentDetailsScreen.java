/*
 * Stateless screen view shared as INSTANCE. Its parcel form is one int, and CREATOR, a
 * ParcelCreator made with 13, turns that back into an object.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsScreen implements ScreenView {
    public static final PaymentDetailsScreen INSTANCE = new PaymentDetailsScreen();

    public static final Parcelable.Creator<PaymentDetailsScreen> CREATOR = new ParcelCreator(13);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The single marker is written whatever the flags are, since there is no state.
        out.writeInt( /* value = */ 1);
    }
}
