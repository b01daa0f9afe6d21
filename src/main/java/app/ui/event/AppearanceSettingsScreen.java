/*
 * A screen view for analytics with no state, kept as one shared instance; being parcelable, it can
 * pass through a parcel.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class AppearanceSettingsScreen implements ScreenView {
    public static final AppearanceSettingsScreen INSTANCE = new AppearanceSettingsScreen();
    public static final Parcelable.Creator<AppearanceSettingsScreen> CREATOR = new ParcelCreatorFactory(16);

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags stay zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The single fixed int is the only data written for this screen.
        out.writeInt(1);
    }
}
