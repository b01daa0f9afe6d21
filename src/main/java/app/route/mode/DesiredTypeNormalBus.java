/*
 * Desired-type option with key "ID_DESIREDTYPE_NORMALBUS" and typeCode "normalbus";
 * RouteOption.toModel maps INSTANCE to BusServiceTypeFilter.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: normal bus.
 */
public final class DesiredTypeNormalBus extends DesiredTypeOption {
    public static final DesiredTypeNormalBus INSTANCE = new DesiredTypeNormalBus();

    public static final Parcelable.Creator<DesiredTypeNormalBus> CREATOR = new ParcelCreator(22);

    public DesiredTypeNormalBus() {
        super("ID_DESIREDTYPE_NORMALBUS", "normalbus");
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
