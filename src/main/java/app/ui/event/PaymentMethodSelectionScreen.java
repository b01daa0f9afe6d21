/*
 * Singleton screen view without fields. writeToParcel stores one int, and CREATOR, a ParcelCreator
 * given 14, is the reading counterpart that Android looks up by name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodSelectionScreen implements ScreenView {
    public static final PaymentMethodSelectionScreen INSTANCE = new PaymentMethodSelectionScreen();

    public static final Parcelable.Creator<PaymentMethodSelectionScreen> CREATOR = new ParcelCreator(14);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the constant 1 is written; the flags are ignored.
        out.writeInt( /* value = */ 1);
    }
}
