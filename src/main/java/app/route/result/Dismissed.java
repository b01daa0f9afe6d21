/*
 * Parcelable singleton state with no fields. Its parcel form is one int, and its CREATOR is a
 * ParcelCreator2 built with its own constructor argument.
 */
package app.route.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.ParcelCreator2;

public final class Dismissed extends RouteResultStateParcelable {
    public static final Dismissed instance;
    public static final Parcelable.Creator CREATOR;

    static {
        instance = new Dismissed();
        CREATOR = new ParcelCreator2(8);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // A null parcel throws at once, so nothing partial is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
