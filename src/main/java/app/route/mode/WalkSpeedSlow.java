/*
 * Slow walking-speed option with key "ID_MOBILITY_WALKING_SPEED_SLOW" and value "1", grouped under
 * "AnyHandicap" through WalkSpeedOption; RouteOption.toModel maps INSTANCE to WalkingSpeedSlow.
 */
package app.route.mode;

import android.os.Parcel;

/**
 * Walking speed: slow.
 */
public final class WalkSpeedSlow extends WalkSpeedOption {
    public static final WalkSpeedSlow INSTANCE = new WalkSpeedSlow();

    public static final Creator<WalkSpeedSlow> CREATOR = new RouteParcelCreator(4);

    public WalkSpeedSlow() {
        super("ID_MOBILITY_WALKING_SPEED_SLOW", "1");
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
