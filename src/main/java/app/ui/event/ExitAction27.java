package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton action; the parcel holds one int marker.
 */
public final class ExitAction27 implements ParcelableAction {
    public static final ExitAction27 INSTANCE = new ExitAction27();
    /**
     * Variant 27 must match the ParcelCreator branch.
     */
    public static final Parcelable.Creator<ExitAction27> CREATOR = new ParcelCreator(27);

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
