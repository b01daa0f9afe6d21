/*
 * Stateless screen view whose parcel holds one int. Reading goes through CREATOR, a ParcelCreator
 * built with 11.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LoginScreen implements ScreenView {
    public static final LoginScreen INSTANCE = new LoginScreen();
    public static final Parcelable.Creator<LoginScreen> CREATOR = new ParcelCreator(11);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The marker is the only thing written, so the flags are unused.
        out.writeInt(1);
    }
}
