package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with id 14, a null key and sort order -1. It extends SpecialTransportBase directly,
 * not SpecialTransport.
 */
public final class Cable extends SpecialTransportBase {
    public static final Cable INSTANCE = new Cable();
    public static final Parcelable.Creator<Cable> CREATOR = new ParcelCreator2(19);

    public Cable() {
        super(14L);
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
