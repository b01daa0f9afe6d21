/*
 * Fieldless screen object, shared as INSTANCE, whose parcel form is a single int written by
 * writeToParcel.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreen implements ScreenView {
    public static final SettingsScreen INSTANCE = new SettingsScreen();
    public static final Parcelable.Creator<SettingsScreen> CREATOR = new ParcelCreator(28);

    @Override
    public final int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
