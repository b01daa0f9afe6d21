package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton bus variant with sort order 9, id 5 and key and label "ast".
 */
public final class DemandTaxi extends BusBase {
    public static final DemandTaxi INSTANCE = new DemandTaxi();
    public static final Parcelable.Creator<DemandTaxi> CREATOR = new ParcelCreator2(21);

    public DemandTaxi() {
        super(9, 5L, "ast", "ast");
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
