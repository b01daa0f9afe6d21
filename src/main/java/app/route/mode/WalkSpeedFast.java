/*
 * Fast walking-speed option with key "ID_MOBILITY_WALKING_SPEED_FAST" and value "-1", grouped
 * under "AnyHandicap" through WalkSpeedOption; RouteOption.toModel maps INSTANCE to
 * WalkingSpeedFast.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * Walking speed: fast.
 */
public final class WalkSpeedFast extends WalkSpeedOption {
    public static final WalkSpeedFast INSTANCE = new WalkSpeedFast();

    public static final Creator<WalkSpeedFast> CREATOR = new RouteParcelCreator(2);

    public WalkSpeedFast() {
        super("ID_MOBILITY_WALKING_SPEED_FAST", "-1");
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
