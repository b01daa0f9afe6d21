/*
 * Desired-type option with key "ID_DESIREDTYPE_SHIP" and typeCode "ship"; RouteOption.toModel maps
 * INSTANCE to FerryServiceTypeFilter.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: ship.
 */
public final class DesiredTypeShip extends DesiredTypeOption {
    public static final DesiredTypeShip INSTANCE = new DesiredTypeShip();

    public static final Parcelable.Creator<DesiredTypeShip> CREATOR = new ParcelCreator(20);

    public DesiredTypeShip() {
        super("ID_DESIREDTYPE_SHIP", "ship");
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
