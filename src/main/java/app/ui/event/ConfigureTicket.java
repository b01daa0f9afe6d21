package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shop's ticket configuration page was shown (page key "ticketConfiguration"): the first step
 * of a purchase, which Adjust counts as its first conversion. A singleton whose parcel form is a
 * single marker int.
 */
public final class ConfigureTicket implements ParcelableAction {
    public static final ConfigureTicket INSTANCE = new ConfigureTicket();

    public static final Parcelable.Creator<ConfigureTicket> CREATOR = new Parcelable.Creator<ConfigureTicket>() {
        @Override
        public ConfigureTicket createFromParcel(Parcel parcel) {
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public ConfigureTicket[] newArray(int size) {
            return new ConfigureTicket[size];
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
