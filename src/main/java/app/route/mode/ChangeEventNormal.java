/*
 * Normal change-event option with key "ID_CHANGEEVENT_NORMAL" and value "4" in the "ChangeEvent"
 * group; RouteOption.toModel maps INSTANCE to JourneyChangeNormalOption.
 */
package app.route.mode;

import android.os.Parcel;

import app.helpers.ParcelCreator;

/**
 * Change event: normal.
 */
public final class ChangeEventNormal extends ChangeEventOption {
    public static final ChangeEventNormal INSTANCE = new ChangeEventNormal();

    public static final Creator<ChangeEventNormal> CREATOR = new ParcelCreator(15);

    public ChangeEventNormal() {
        super("ID_CHANGEEVENT_NORMAL", "4");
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
