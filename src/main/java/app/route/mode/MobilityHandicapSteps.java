/*
 * Mobility handicap option with id ID_MOBILITY_HANDICAP_STEPS and key "5", kept as one shared
 * instance made at class load. Parceling writes a single int only, and reading goes through
 * ParcelCreator(29) from app.helpers.
 */
package app.route.mode;

import app.helpers.ParcelCreator;

public final class MobilityHandicapSteps extends MobilityHandicap {

    public static final MobilityHandicapSteps instance;

    public static final android.os.Parcelable.Creator<MobilityHandicapSteps> CREATOR;

    static {
        MobilityHandicapSteps locSteps = new MobilityHandicapSteps();
        instance = locSteps;
        CREATOR = new ParcelCreator(29);
    }

    public MobilityHandicapSteps() {
        super("ID_MOBILITY_HANDICAP_STEPS", "5");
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
