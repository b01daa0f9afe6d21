package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable action whose whole parcel payload is a single int.
 */
public final class DetailsEvent2 implements ParcelableAction {
    public static final DetailsEvent2 INSTANCE = new DetailsEvent2();
    /**
     * Creator comes from ParcelCreator keyed by 22, distinct from its siblings.
     */
    public static final Parcelable.Creator<DetailsEvent2> CREATOR = new ParcelCreator(22);

    public DetailsEvent2() {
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
