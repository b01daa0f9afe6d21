/*
 * Desired-type option with key "ID_DESIREDTYPE_FAST_AND_EXTRA_FAST_TRAIN" and typeCode
 * "fasttrain&extrafasttrain"; RouteOption.toModel returns null for INSTANCE, so callers of toModel
 * must handle that case.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: fast and extra fast train.
 */
public final class DesiredTypeFastTrain extends DesiredTypeOption {
    public static final DesiredTypeFastTrain INSTANCE = new DesiredTypeFastTrain();

    public static final Parcelable.Creator<DesiredTypeFastTrain> CREATOR = new ParcelCreator(19);

    public DesiredTypeFastTrain() {
        super("ID_DESIREDTYPE_FAST_AND_EXTRA_FAST_TRAIN", "fasttrain&extrafasttrain");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the int 1; neither key nor typeCode goes into the parcel.
        out.writeInt(1);
    }
}
