/*
 * Desired-type option with key "ID_DESIREDTYPE_LONGDISTANCEBUS" and typeCode "longdistancebus";
 * RouteOption.toModel returns null for INSTANCE, so it has no model counterpart and callers must
 * handle that.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: long distance bus.
 */
public final class DesiredTypeLongDistanceBus extends DesiredTypeOption {
    public static final DesiredTypeLongDistanceBus INSTANCE = new DesiredTypeLongDistanceBus();

    public static final Parcelable.Creator<DesiredTypeLongDistanceBus> CREATOR = new ParcelCreator(21);

    public DesiredTypeLongDistanceBus() {
        super("ID_DESIREDTYPE_LONGDISTANCEBUS", "longdistancebus");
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
