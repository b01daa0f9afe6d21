/*
 * Singleton route result state without data. Its parcel form is one int, and its CREATOR is a
 * ParcelCreator2 given its own constructor argument.
 */
package app.route.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.ParcelCreator2;

public final class Hidden extends RouteResultStateParcelable {
    public static final Hidden instance;
    public static final Parcelable.Creator CREATOR;

    static {
        instance = new Hidden();
        CREATOR = new ParcelCreator2(9);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // A null parcel throws before the single int is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
