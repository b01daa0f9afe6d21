/*
 * Singleton screen view carrying no data. writeToParcel emits one int, and CREATOR, a
 * ParcelCreator given 22, is the reading side that Android looks up by that field name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTimeChangeScreen implements ScreenView {
    public static final ConnectionTimeChangeScreen INSTANCE = new ConnectionTimeChangeScreen();
    public static final Parcelable.Creator<ConnectionTimeChangeScreen> CREATOR = new ParcelCreator(22);

    public ConnectionTimeChangeScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The constant 1 is written whatever the flags hold, since there is no state to save.
        out.writeInt(1);
    }
}
