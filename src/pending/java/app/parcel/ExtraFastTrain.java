package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with id 19 and key and label "extrafasttrain". Sort order 10 comes from TrainBase.
 */
public final class ExtraFastTrain extends TrainBase {
    public static final ExtraFastTrain INSTANCE = new ExtraFastTrain();
    public static final Parcelable.Creator<ExtraFastTrain> CREATOR = new ParcelCreator2(27);

    public ExtraFastTrain() {
        super(19L, "extrafasttrain", "extrafasttrain");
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
