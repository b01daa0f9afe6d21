/*
 * Walker option with id ID_FOOTPATH_RELUCTANTLY and key "3", kept as one shared instance made at
 * class load. Parceling writes a single int only, and reading goes through ParcelCreator(28).
 */
package app.route.mode;

import app.helpers.ParcelCreator;

public final class FootpathReluctant extends WalkerMode {

    public static final FootpathReluctant instance;

    public static final android.os.Parcelable.Creator<FootpathReluctant> CREATOR;

    static {
        FootpathReluctant locReluctant = new FootpathReluctant();
        instance = locReluctant;
        CREATOR = new ParcelCreator(28);
    }

    public FootpathReluctant() {
        super("ID_FOOTPATH_RELUCTANTLY", "3");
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
