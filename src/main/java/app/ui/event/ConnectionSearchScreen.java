/*
 * Screen view without state whose Parcel form is a lone marker int. Android finds the static
 * CREATOR, here a ParcelCreator made with 23, to turn that parcel back into an object.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionSearchScreen implements ScreenView {
    public static final ConnectionSearchScreen INSTANCE = new ConnectionSearchScreen();
    public static final Parcelable.Creator<ConnectionSearchScreen> CREATOR = new ParcelCreator(23);

    public ConnectionSearchScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flags argument plays no part, because the same single int is written in every case.
        out.writeInt(1);
    }
}
