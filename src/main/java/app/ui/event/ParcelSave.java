package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable event with creator index 9; serialized as one int.
 */
public final class ParcelSave implements ParcelableAction {
    public static final ParcelSave INSTANCE = new ParcelSave();
    public static final Parcelable.Creator<ParcelSave> CREATOR = new ParcelCreator(9);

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
