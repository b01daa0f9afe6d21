package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with id 18 and key and label "fasttrain". Sort order 10 comes from TrainBase.
 */
public final class FastTrain extends TrainBase {
    public static final FastTrain INSTANCE = new FastTrain();
    public static final Parcelable.Creator<FastTrain> CREATOR = new ParcelCreator2(28);

    public FastTrain() {
        super(18L, "fasttrain", "fasttrain");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only the marker int 1, since there are no fields.
        parcel.writeInt(1);
    }
}
