/*
 * Destination-leg option with key "ID_TODESTBY_BIKE" and value "BICYCLE" in the "ToDestBy" group;
 * RouteOption.toModel maps INSTANCE to MobilityWithBikeToDestOption.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * To destination by bike.
 */
public final class ToDestByBike extends ToDestByOption {
    public static final ToDestByBike INSTANCE = new ToDestByBike();

    public static final Creator<ToDestByBike> CREATOR = new RouteParcelCreator(5);

    public ToDestByBike() {
        super("ID_TODESTBY_BIKE", "BICYCLE");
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
