/*
 * Mobility handicap option with id ID_MOBILITY_HANDICAP_PAYLOAD and key "3", kept as one shared
 * instance. It parcels as one int, which RouteParcelCreator id 1 reads and discards before
 * returning that same instance.
 */
package app.route.mode;

public final class MobilityHandicapPayload extends MobilityHandicap {

    public static final MobilityHandicapPayload instance;

    public static final android.os.Parcelable.Creator<MobilityHandicapPayload> CREATOR;

    static {
        MobilityHandicapPayload locPayload = new MobilityHandicapPayload();
        instance = locPayload;
        CREATOR = new RouteParcelCreator(1);
    }

    public MobilityHandicapPayload() {
        super("ID_MOBILITY_HANDICAP_PAYLOAD", "3");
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
