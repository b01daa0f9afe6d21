/*
 * Stateless screen view shared through INSTANCE. Parcelling writes a lone int, and CREATOR, a
 * ParcelCreator made with 16, is the reading side.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsScreen implements ScreenView {
    public static final PrivacySettingsScreen INSTANCE = new PrivacySettingsScreen();

    public static final Parcelable.Creator<PrivacySettingsScreen> CREATOR = new ParcelCreator(16);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Since the class holds no data, this single marker is all that goes out, regardless of
        // the flags.
        out.writeInt( /* value = */ 1);
    }
}
