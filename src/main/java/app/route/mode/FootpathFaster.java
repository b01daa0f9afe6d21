/*
 * Walker option with id ID_FOOTPATH_FASTER and key "0", kept as one shared instance made at class
 * load. Parceling writes a single int only, and reading goes through ParcelCreator(26).
 */
package app.route.mode;

import app.helpers.ParcelCreator;

public final class FootpathFaster extends WalkerMode {

    public static final FootpathFaster instance;

    public static final android.os.Parcelable.Creator<FootpathFaster> CREATOR;

    static {
        FootpathFaster locFaster = new FootpathFaster();
        instance = locFaster;
        CREATOR = new ParcelCreator(26);
    }

    public FootpathFaster() {
        super("ID_FOOTPATH_FASTER", "0");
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
