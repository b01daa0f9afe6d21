/*
 * Start-leg option with key "ID_TOSTARTBY_FOOT" and value "FOOTPATH" in the "ToStartBy" group;
 * RouteOption.toModel maps INSTANCE to MobilityOnFootToStartOption.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * To start by foot.
 */
public final class ToStartByFoot extends ToStartByOption {
    public static final ToStartByFoot INSTANCE = new ToStartByFoot();

    public static final Creator<ToStartByFoot> CREATOR = new RouteParcelCreator(8);

    public ToStartByFoot() {
        super("ID_TOSTARTBY_FOOT", "FOOTPATH");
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
