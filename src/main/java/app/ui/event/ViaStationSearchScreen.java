/*
 * Screen object with no fields and a public constructor besides INSTANCE, so other instances can
 * exist; each one parcels to a single int.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ViaStationSearchScreen implements ScreenView {
    public static final ViaStationSearchScreen INSTANCE = new ViaStationSearchScreen();
    public static final Parcelable.Creator<ViaStationSearchScreen> CREATOR = new ParcelCreator(24);

    public ViaStationSearchScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Every instance writes the same 1, so instances cannot be told apart once parceled.
        out.writeInt(1);
    }
}
