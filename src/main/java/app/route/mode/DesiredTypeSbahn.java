/*
 * Desired-type option with key "ID_DESIREDTYPE_SBAHN" and typeCode "s"; RouteOption.toModel maps
 * INSTANCE to ServiceTypeSBahn.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: s-bahn.
 */
public final class DesiredTypeSbahn extends DesiredTypeOption {
    public static final DesiredTypeSbahn INSTANCE = new DesiredTypeSbahn();

    public static final Parcelable.Creator<DesiredTypeSbahn> CREATOR = new ParcelCreator(24);

    public DesiredTypeSbahn() {
        super("ID_DESIREDTYPE_SBAHN", "s");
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
