package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The ticket overview was shown (Firebase screen "ticket_overview").
 * A singleton whose parcel form is a single marker int.
 */
public final class TicketOverviewScreen implements ScreenView {
    public static final TicketOverviewScreen INSTANCE = new TicketOverviewScreen();

    public static final Parcelable.Creator<TicketOverviewScreen> CREATOR = new ParcelCreator2(2);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
