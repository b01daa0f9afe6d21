/*
 * Fieldless singleton state that is parcelable. Writing stores the int 1 only, and a shared
 * ParcelCreator2 serves as its CREATOR.
 */
package app.route.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.ui.event.ParcelCreator2;

public final class Initial extends RouteResultStateParcelable {
    public static final Initial instance;
    public static final Parcelable.Creator CREATOR;

    static {
        instance = new Initial();
        CREATOR = new ParcelCreator2(5);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // A null parcel throws here, so no partial parcel is produced.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
