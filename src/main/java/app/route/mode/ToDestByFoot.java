/*
 * Destination-leg option with key "ID_TODESTBY_FOOT" and value "FOOTPATH" in the "ToDestBy" group;
 * RouteOption.toModel maps INSTANCE to MobilityOnFootToDestOption.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * To destination by foot.
 */
public final class ToDestByFoot extends ToDestByOption {
    public static final ToDestByFoot INSTANCE = new ToDestByFoot();

    public static final Creator<ToDestByFoot> CREATOR = new RouteParcelCreator(6);

    public ToDestByFoot() {
        super("ID_TODESTBY_FOOT", "FOOTPATH");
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
