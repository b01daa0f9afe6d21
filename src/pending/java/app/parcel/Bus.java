package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with sort order 7, id 3 and key and label "bus". NightBus and ExpressBus normalize to
 * this type.
 */
public final class Bus extends BusBase {
    public static final Bus INSTANCE = new Bus();
    public static final Parcelable.Creator<Bus> CREATOR = new ParcelCreator2(24);

    public Bus() {
        super(7, 3L, "bus", "bus");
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
