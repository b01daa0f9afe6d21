package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Bus variant with sort order 8 and id 4. The key is "nightbus" and the label "nachtbus", and
 * normalize maps it to Bus.
 */
public final class NightBus extends BusBase {
    public static final NightBus INSTANCE = new NightBus();
    public static final Parcelable.Creator<NightBus> CREATOR = new ParcelCreator2(23);

    public NightBus() {
        super(8, 4L, "nachtbus", "nightbus");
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
