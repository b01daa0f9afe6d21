package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton special transport with id 17 and no key, so sort order is -1.
 */
public final class Walk extends SpecialTransportRoot {
    public static final Walk INSTANCE = new Walk();
    public static final Parcelable.Creator<Walk> CREATOR = new ParcelCreator2(16);

    public Walk() {
        super(17L);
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
