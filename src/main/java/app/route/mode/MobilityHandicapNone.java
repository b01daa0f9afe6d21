/*
 * Mobility handicap option with id ID_MOBILITY_HANDICAP_NONE and key "0", kept as one shared
 * instance. It parcels as one int that RouteParcelCreator id 0 reads and discards, returning that
 * same instance.
 */
package app.route.mode;

public final class MobilityHandicapNone extends MobilityHandicap {

    public static final MobilityHandicapNone instance;

    public static final android.os.Parcelable.Creator<MobilityHandicapNone> CREATOR;

    static {
        MobilityHandicapNone locNone = new MobilityHandicapNone();
        instance = locNone;
        CREATOR = new RouteParcelCreator(0);
    }

    public MobilityHandicapNone() {
        super("ID_MOBILITY_HANDICAP_NONE", "0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeInt(1);
    }

}
