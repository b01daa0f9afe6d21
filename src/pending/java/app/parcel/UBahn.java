package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton transport type with sort order 1, id 6 and key and label "ubahn".
 */
public final class UBahn extends TransportTypeBase {
    public static final UBahn INSTANCE = new UBahn();
    public static final Parcelable.Creator<UBahn> CREATOR = new TransportTypeCreator(3);

    public UBahn() {
        super(1, 6L, "ubahn", "ubahn");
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
