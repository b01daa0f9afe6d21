/*
 * Desired-carrier option whose key, group, value and carrierCode all come from the fixed values in
 * DesiredCarrierOption; RouteOption.toModel maps INSTANCE to AknServiceTypeFilter.
 */
package app.route.mode;

import android.os.Parcel;

import app.helpers.ParcelCreator;

/**
 * Desired carrier: AKN.
 */
public final class DesiredCarrierAkn extends DesiredCarrierOption {
    public static final DesiredCarrierAkn INSTANCE = new DesiredCarrierAkn();

    public static final Creator<DesiredCarrierAkn> CREATOR = new ParcelCreator(17);

    public DesiredCarrierAkn() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the int 1; carrierCode is not written.
        out.writeInt(1);
    }
}
