package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable action whose whole parcel payload is a single int.
 */
public final class ShareEvent implements ParcelableAction {
    public static final ShareEvent INSTANCE = new ShareEvent();
    /**
     * Creator comes from ParcelCreator keyed by 21, distinct from its siblings.
     */
    public static final Parcelable.Creator<ShareEvent> CREATOR = new ParcelCreator(21);

    public ShareEvent() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
