/*
 * Reluctant change-event option with key "ID_CHANGEEVENT_RELUCTANTLY" and value "8" in the
 * "ChangeEvent" group; RouteOption.toModel maps INSTANCE to JourneyChangeReluctantlyOption.
 */
package app.route.mode;

import android.os.Parcel;

import app.helpers.ParcelCreator;

/**
 * Change event: reluctant.
 */
public final class ChangeEventReluctant extends ChangeEventOption {
    public static final ChangeEventReluctant INSTANCE = new ChangeEventReluctant();

    public static final Creator<ChangeEventReluctant> CREATOR = new ParcelCreator(16);

    public ChangeEventReluctant() {
        super("ID_CHANGEEVENT_RELUCTANTLY", "8");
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
