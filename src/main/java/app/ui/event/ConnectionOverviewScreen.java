/*
 * Stateless screen view with one shared INSTANCE. Parcelling writes a single int, and reading back
 * goes through CREATOR, a ParcelCreator built with 21.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionOverviewScreen implements ScreenView {
    public static final ConnectionOverviewScreen INSTANCE = new ConnectionOverviewScreen();
    public static final Parcelable.Creator<ConnectionOverviewScreen> CREATOR = new ParcelCreator(21);

    public ConnectionOverviewScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null out fails the check above before anything is written. Otherwise exactly one int
        // goes into the parcel.
        out.writeInt(1);
    }
}
