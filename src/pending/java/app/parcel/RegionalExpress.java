package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton transport type. normalize maps it, like every RailBase, to ConstantRecord.
 */
public final class RegionalExpress extends RailBase {
    public static final RegionalExpress INSTANCE = new RegionalExpress();
    public static final Parcelable.Creator<RegionalExpress> CREATOR = new TransportTypeCreator(1);

    public RegionalExpress() {
        // Id 8 with key and label "re". Sort order 4 comes from RailBase.
        super(8L, "re", "re");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the marker int 1 is written, because the type carries no per-instance data.
        parcel.writeInt(1);
    }
}
