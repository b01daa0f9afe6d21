package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

/**
 * Singleton with sort order 5 and id 11. The key is "ship" and the label "schiff".
 */
public final class Ferry extends NamedTransportType {
    public static final Ferry INSTANCE = new Ferry();
    public static final Parcelable.Creator<Ferry> CREATOR = new ParcelCreator2(25);

    public Ferry() {
        super(5, 11L, "schiff", "ship");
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
