/*
 * Parcelable singleton state carrying no fields. Writing it stores one int, and its CREATOR is a
 * ParcelCreator2 with its own constructor argument.
 */
package app.route.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.ParcelCreator2;

public final class Refreshing extends RouteResultStateParcelable {
    public static final Refreshing instance;
    public static final Parcelable.Creator CREATOR;

    static {
        instance = new Refreshing();
        CREATOR = new ParcelCreator2(6);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // A null parcel throws at once, before the int is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
