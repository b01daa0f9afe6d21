package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton action; the parcel holds one int marker.
 */
public final class ExitAction1 implements ParcelableAction {
    public static final ExitAction1 INSTANCE = new ExitAction1();
    /**
     * Variant 1 must match the ParcelCreator branch.
     */
    public static final Parcelable.Creator<ExitAction1> CREATOR = new ParcelCreator(1);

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
