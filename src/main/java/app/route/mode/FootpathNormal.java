/*
 * Walker option with id ID_FOOTPATH_NORMAL and key "1", kept as one shared instance made at class
 * load. Parceling writes a single int only, and reading goes through ParcelCreator(27).
 */
package app.route.mode;

import app.helpers.ParcelCreator;

public final class FootpathNormal extends WalkerMode {

    public static final FootpathNormal instance;

    public static final android.os.Parcelable.Creator<FootpathNormal> CREATOR;

    static {
        FootpathNormal locNormal = new FootpathNormal();
        instance = locNormal;
        CREATOR = new ParcelCreator(27);
    }

    public FootpathNormal() {
        super("ID_FOOTPATH_NORMAL", "1");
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
