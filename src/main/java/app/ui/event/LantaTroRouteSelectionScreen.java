/*
 * Stateless singleton screen view. Parcelling writes a lone int, and the CREATOR field, an
 * app.parcel.ParcelCreatorFactory made with 26, is the reverse step that Android looks up by name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LantaTroRouteSelectionScreen implements ScreenView {
    public static final LantaTroRouteSelectionScreen INSTANCE = new LantaTroRouteSelectionScreen();
    public static final Parcelable.Creator<LantaTroRouteSelectionScreen> CREATOR = new app.parcel.ParcelCreatorFactory(26);

    public LantaTroRouteSelectionScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The marker 1 is written for every flags value, since there is no state to record.
        out.writeInt(1);
    }
}
