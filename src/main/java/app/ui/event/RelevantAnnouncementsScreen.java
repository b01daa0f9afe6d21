/*
 * Stateless screen view whose parcel form is a single int. Its CREATOR comes from
 * ParcelCreatorFactory with 15, not from ParcelCreator, and is the reading side Android looks up
 * by name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class RelevantAnnouncementsScreen implements ScreenView {
    public static final RelevantAnnouncementsScreen INSTANCE = new RelevantAnnouncementsScreen();
    public static final Parcelable.Creator<RelevantAnnouncementsScreen> CREATOR = new ParcelCreatorFactory(15);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 is only a marker, written the same way for every flags value.
        out.writeInt(1);
    }
}
