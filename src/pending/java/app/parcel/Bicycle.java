package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton special transport with id 15, a null key and sort order -1.
 */
public final class Bicycle extends SpecialTransport {
    public static final Bicycle INSTANCE = new Bicycle();
    public static final Parcelable.Creator<Bicycle> CREATOR = new ParcelCreator2(18);

    public Bicycle() {
        super(15L);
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
