/*
 * Stateless singleton screen view that can go into a Parcel. Its whole parcel form is one int, and
 * the CREATOR field, a ParcelCreator made with 20, rebuilds it on read.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionOptionsScreen implements ScreenView {
    public static final ConnectionOptionsScreen INSTANCE = new ConnectionOptionsScreen();
    public static final Parcelable.Creator<ConnectionOptionsScreen> CREATOR = new ParcelCreator(20);

    public ConnectionOptionsScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 is only a marker. There are no fields to write, so the flags are ignored.
        out.writeInt(1);
    }
}
