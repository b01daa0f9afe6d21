/*
 * Start-leg option with key "ID_TOSTARTBY_BIKE" and value "BICYCLE" in the "ToStartBy" group;
 * RouteOption.toModel maps INSTANCE to MobilityWithBikeToStartOption.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * To start by bike.
 */
public final class ToStartByBike extends ToStartByOption {
    public static final ToStartByBike INSTANCE = new ToStartByBike();

    public static final Creator<ToStartByBike> CREATOR = new RouteParcelCreator(7);

    public ToStartByBike() {
        super("ID_TOSTARTBY_BIKE", "BICYCLE");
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
