package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with sort order 3 and id 10. The key is "akn" and the label "a".
 */
public final class AknRail extends TransportTypeBase {
    public static final AknRail INSTANCE = new AknRail();
    public static final Parcelable.Creator<AknRail> CREATOR = new ParcelCreator2(26);

    public AknRail() {
        super(3, 10L, "a", "akn");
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
