/*
 * Screen view holding no data, exposed as INSTANCE. It goes into a Parcel as one int, and CREATOR,
 * an app.parcel.ParcelCreatorFactory made with 28, performs the read.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LantaTroTimeFrameSelectionScreen implements ScreenView {
    public static final LantaTroTimeFrameSelectionScreen INSTANCE = new LantaTroTimeFrameSelectionScreen();
    public static final Parcelable.Creator<LantaTroTimeFrameSelectionScreen> CREATOR = new app.parcel.ParcelCreatorFactory(28);

    public LantaTroTimeFrameSelectionScreen() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only this single marker is written. The flags are ignored, and a null out has already
        // failed the check.
        out.writeInt(1);
    }
}
