package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton action; the parcel holds one int marker.
 */
public final class ExitAction26 implements ParcelableAction {
    public static final ExitAction26 INSTANCE = new ExitAction26();
    /**
     * Variant 26 must match the ParcelCreator branch.
     */
    public static final Parcelable.Creator<ExitAction26> CREATOR = new ParcelCreator(26);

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
