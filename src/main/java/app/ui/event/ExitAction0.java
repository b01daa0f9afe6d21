package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton action; the parcel holds one int marker.
 */
public final class ExitAction0 implements ParcelableAction {
    public static final ExitAction0 INSTANCE = new ExitAction0();
    /**
     * Variant 0 must match the ParcelCreator branch.
     */
    public static final Parcelable.Creator<ExitAction0> CREATOR = new ParcelCreator(0);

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
