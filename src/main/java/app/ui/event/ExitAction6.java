package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton action; the parcel holds one int marker.
 */
public final class ExitAction6 implements ParcelableAction {
    public static final ExitAction6 INSTANCE = new ExitAction6();
    /**
     * Variant 6 must match the ParcelCreator branch.
     */
    public static final Parcelable.Creator<ExitAction6> CREATOR = new ParcelCreator(6);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
