package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable event with creator index 3; serialized as one int.
 */
public final class ParcelBack implements ParcelableAction {
    public static final ParcelBack INSTANCE = new ParcelBack();
    public static final Parcelable.Creator<ParcelBack> CREATOR = new ParcelCreator2(3);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Single marker int; the creator reads exactly this.
        out.writeInt(1);
    }
}
