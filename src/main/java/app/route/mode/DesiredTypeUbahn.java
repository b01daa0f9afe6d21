/*
 * Desired-type option with key "ID_DESIREDTYPE_UBAHN" and typeCode "u"; RouteOption.toModel maps
 * INSTANCE to ServiceTypeUBahn.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: u-bahn.
 */
public final class DesiredTypeUbahn extends DesiredTypeOption {
    public static final DesiredTypeUbahn INSTANCE = new DesiredTypeUbahn();

    public static final Parcelable.Creator<DesiredTypeUbahn> CREATOR = new ParcelCreator(25);

    public DesiredTypeUbahn() {
        super("ID_DESIREDTYPE_UBAHN", "u");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the int 1; neither key nor typeCode goes into the parcel.
        out.writeInt(1);
    }
}
