/*
 * Stateless back event that is both a ScreenView and a ClickEvent and can be written to an Android
 * Parcel.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class BackEvent implements ScreenView, ClickEvent {
    public static final BackEvent INSTANCE = new BackEvent();
    public static final Parcelable.Creator<BackEvent> CREATOR = new app.parcel.ParcelCreatorFactory(24);

    public BackEvent() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the int 1 as its payload, since the object has no fields to store.
        out.writeInt(1);
    }
}
