package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable action whose whole parcel payload is a single int.
 */
public final class MapEvent implements ParcelableAction {
    public static final MapEvent INSTANCE = new MapEvent();
    /**
     * Creator comes from ParcelCreatorFactory keyed by 28, distinct from its siblings.
     */
    public static final Parcelable.Creator<MapEvent> CREATOR = new app.parcel.ParcelCreatorFactory(28);

    public MapEvent() {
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
