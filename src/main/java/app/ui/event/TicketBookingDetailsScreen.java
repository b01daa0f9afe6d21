package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shop's ticket configuration page was shown (page key "ticketConfiguration"): the first step
 * of a purchase, which Adjust counts as its first conversion. A singleton whose parcel form is a
 * single marker int.
 */
public final class TicketBookingDetailsScreen implements ScreenView {
    public static final TicketBookingDetailsScreen INSTANCE = new TicketBookingDetailsScreen();

    public static final Parcelable.Creator<TicketBookingDetailsScreen> CREATOR = new Parcelable.Creator<TicketBookingDetailsScreen>() {
        @Override
        public TicketBookingDetailsScreen createFromParcel(Parcel parcel) {
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public TicketBookingDetailsScreen[] newArray(int size) {
            return new TicketBookingDetailsScreen[size];
        }
    };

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
