package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton transport type with sort order 2, id 7 and key and label "sbahn".
 */
public final class SBahn extends TransportTypeBase {
    public static final SBahn INSTANCE = new SBahn();
    public static final Parcelable.Creator<SBahn> CREATOR = new TransportTypeCreator(2);

    public SBahn() {
        super(2, 7L, "sbahn", "sbahn");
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
