/*
 * Normal walking-speed option with key "ID_MOBILITY_WALKING_SPEED_NORMAL" and value "0", grouped
 * under "AnyHandicap" through WalkSpeedOption; RouteOption.toModel maps INSTANCE to
 * WalkingSpeedNormal.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * Walking speed: normal.
 */
public final class WalkSpeedNormal extends WalkSpeedOption {
    public static final WalkSpeedNormal INSTANCE = new WalkSpeedNormal();

    public static final Creator<WalkSpeedNormal> CREATOR = new RouteParcelCreator(3);

    public WalkSpeedNormal() {
        super("ID_MOBILITY_WALKING_SPEED_NORMAL", "0");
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
