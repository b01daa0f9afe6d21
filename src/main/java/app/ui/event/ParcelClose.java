package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable event with creator index 10; serialized as one int.
 */
public final class ParcelClose implements ParcelableAction {
    public static final ParcelClose INSTANCE = new ParcelClose();
    public static final Parcelable.Creator<ParcelClose> CREATOR = new ParcelCreator(10);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Single marker int; the creator must read exactly one.
        out.writeInt(1);
    }
}
