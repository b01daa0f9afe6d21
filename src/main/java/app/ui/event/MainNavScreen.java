/*
 * Screen view singleton with no fields. Parcelling writes a single int, and CREATOR, a
 * ParcelCreator made with 12, reads it.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavScreen implements ScreenView {
    public static final MainNavScreen INSTANCE = new MainNavScreen();
    public static final Parcelable.Creator<MainNavScreen> CREATOR = new ParcelCreator(12);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 is only a marker; the flags do not change what is written.
        out.writeInt(1);
    }
}
