/*
 * A field-less screen view reported to analytics; its single shared instance is parcelable and
 * carries nothing beyond the one int it writes.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class AnnouncementScreen implements ScreenView {
    public static final AnnouncementScreen INSTANCE = new AnnouncementScreen();
    public static final Parcelable.Creator<AnnouncementScreen> CREATOR = new ParcelCreatorFactory(13);

    @Override
    public int describeContents() {
        // Zero marks no file descriptors among the parcel's contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The same int is always written, as the object has no fields.
        out.writeInt(1);
    }
}
