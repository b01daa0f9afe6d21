/*
 * Faster change-event option with key "ID_CHANGEEVENT_FASTER" and value "0" in the "ChangeEvent"
 * group; RouteOption.toModel maps INSTANCE to JourneyChangeFasterOption.
 */
package app.route.mode;

import android.os.Parcel;

import app.helpers.ParcelCreator;

/**
 * Change event: faster.
 */
public final class ChangeEventFaster extends ChangeEventOption {
    public static final ChangeEventFaster INSTANCE = new ChangeEventFaster();

    public static final Creator<ChangeEventFaster> CREATOR = new ParcelCreator(14);

    public ChangeEventFaster() {
        super("ID_CHANGEEVENT_FASTER", "0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the int 1, none of key, group or value.
        out.writeInt(1);
    }
}
