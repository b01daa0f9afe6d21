package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with id 12 and key and label "r". As a RailBase it gets sort order 4 and normalizes to
 * ConstantRecord.
 */
public final class Regional extends RailBase {
    public static final Regional INSTANCE = new Regional();
    public static final Parcelable.Creator<Regional> CREATOR = new ParcelCreator2(29);

    public Regional() {
        super(12L, "r", "r");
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
