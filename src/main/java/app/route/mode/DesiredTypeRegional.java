/*
 * Desired-type option with key "ID_DESIREDTYPE_R" and typeCode "r"; RouteOption.toModel maps
 * INSTANCE to RegionalRailServiceTypeFilter.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: regional rail.
 */
public final class DesiredTypeRegional extends DesiredTypeOption {
    public static final DesiredTypeRegional INSTANCE = new DesiredTypeRegional();

    public static final Parcelable.Creator<DesiredTypeRegional> CREATOR = new ParcelCreator(23);

    public DesiredTypeRegional() {
        super("ID_DESIREDTYPE_R", "r");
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
