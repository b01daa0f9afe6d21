/*
 * Stateless screen view singleton. Its parcel form is a single int, and reading goes through
 * CREATOR, a ParcelCreator made with 9.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSettingsScreen implements ScreenView {
    public static final LanguageSettingsScreen INSTANCE = new LanguageSettingsScreen();
    public static final Parcelable.Creator<LanguageSettingsScreen> CREATOR = new ParcelCreator(9);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 is a marker and the flags have no effect, as there is nothing else to save.
        out.writeInt(1);
    }
}
