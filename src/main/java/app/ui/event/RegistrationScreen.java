/*
 * Singleton screen view with no fields. writeToParcel puts one int into the parcel, and CREATOR, a
 * ParcelCreator made with 18, rebuilds it.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationScreen implements ScreenView {
    public static final RegistrationScreen INSTANCE = new RegistrationScreen();

    public static final Parcelable.Creator<RegistrationScreen> CREATOR = new ParcelCreator(18);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only this marker is written; the flags play no part.
        out.writeInt( /* value = */ 1);
    }
}
