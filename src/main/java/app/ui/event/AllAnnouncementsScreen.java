/*
 * A screen view for analytics that holds no fields, shared as one instance and parcelable so it
 * can be written into a parcel and read back.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class AllAnnouncementsScreen implements ScreenView {
    public static final AllAnnouncementsScreen INSTANCE = new AllAnnouncementsScreen();
    public static final Parcelable.Creator<AllAnnouncementsScreen> CREATOR = new ParcelCreatorFactory(14);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes one fixed int as the whole content, since there is no state to save.
        out.writeInt(1);
    }
}
