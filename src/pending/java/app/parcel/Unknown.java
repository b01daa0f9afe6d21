package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Fallback singleton with id Long.MAX_VALUE, so it cannot collide with the small ids used by the
 * other types. Key is null and sort order -1.
 */
public final class Unknown extends TransportType {
    public static final Unknown INSTANCE = new Unknown();
    public static final Parcelable.Creator<Unknown> CREATOR = new ParcelCreator2(20);

    public Unknown() {
        super(Long.MAX_VALUE);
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
