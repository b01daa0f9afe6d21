package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Bus variant with sort order 6, id 2 and key and label "xpressbus". normalize maps it to Bus.
 */
public final class ExpressBus extends BusBase {
    public static final ExpressBus INSTANCE = new ExpressBus();
    public static final Parcelable.Creator<ExpressBus> CREATOR = new ParcelCreator2(22);

    public ExpressBus() {
        super(6, 2L, "xpressbus", "xpressbus");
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
