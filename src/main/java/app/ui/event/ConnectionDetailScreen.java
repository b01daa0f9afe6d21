/*
 * A screen view for analytics with no fields, parcelable through its creator and offered as a
 * shared instance.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionDetailScreen implements ScreenView {
    public static final ConnectionDetailScreen INSTANCE = new ConnectionDetailScreen();
    public static final Parcelable.Creator<ConnectionDetailScreen> CREATOR = new ParcelCreator(19);

    /**
     * The public constructor lets further instances be made beside INSTANCE; all of them write the
     * same data.
     */
    public ConnectionDetailScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes one fixed int; the object carries no other state.
        out.writeInt(1);
    }
}
