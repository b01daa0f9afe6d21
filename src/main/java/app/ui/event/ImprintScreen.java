/*
 * Screen view with no fields, shared as INSTANCE. Parcelling writes one int, and CREATOR, a
 * ParcelCreator built with 8, handles reading.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ImprintScreen implements ScreenView {
    public static final ImprintScreen INSTANCE = new ImprintScreen();
    public static final Parcelable.Creator<ImprintScreen> CREATOR = new ParcelCreator(8);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only this marker goes out; the flags are ignored.
        out.writeInt(1);
    }
}
