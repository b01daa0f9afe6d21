package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable action whose whole parcel payload is a single int.
 */
public final class RefreshEvent implements ParcelableAction {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
    /**
     * Creator comes from ParcelCreator keyed by 20, distinct from its siblings.
     */
    public static final Parcelable.Creator<RefreshEvent> CREATOR = new ParcelCreator(20);

    public RefreshEvent() {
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
