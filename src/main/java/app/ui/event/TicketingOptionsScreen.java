/*
 * Stateless screen object shared as INSTANCE, with a ParcelCreator2 as its CREATOR and one int as
 * its parcel form.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class TicketingOptionsScreen implements ScreenView {
    public static final TicketingOptionsScreen INSTANCE = new TicketingOptionsScreen();
    public static final Parcelable.Creator<TicketingOptionsScreen> CREATOR = new ParcelCreator2(3);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A constant marker, as the object carries no data.
        out.writeInt(1);
    }
}
