/*
 * Singleton route result state with no data. Writing it to a parcel stores a single int, and
 * reading goes through a shared ParcelCreator2.
 */
package app.route.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.ParcelCreator2;

public final class Closed extends RouteResultStateParcelable {
    public static final Closed instance;
    public static final Parcelable.Creator CREATOR;

    static {
        instance = new Closed();
        CREATOR = new ParcelCreator2(11);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // A null parcel throws here, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
