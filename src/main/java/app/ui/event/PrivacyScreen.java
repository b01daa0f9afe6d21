/*
 * Singleton screen view without fields. Its parcel form is one int, and CREATOR, a ParcelCreator
 * given 15, handles reading.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyScreen implements ScreenView {
    public static final PrivacyScreen INSTANCE = new PrivacyScreen();

    public static final Parcelable.Creator<PrivacyScreen> CREATOR = new ParcelCreator(15);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 is written as a marker only, and the flags are ignored.
        out.writeInt( /* value = */ 1);
    }
}
