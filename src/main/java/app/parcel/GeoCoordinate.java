/*
 * Immutable latitude and longitude pair that can be sent through an Android Parcel. writeToParcel
 * writes latitude, then longitude, as doubles, so any reader must take them in that same order.
 * Equality and hashing use both fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

public final class GeoCoordinate implements Parcelable {
    public static final Parcelable.Creator<GeoCoordinate> CREATOR = new ParcelCreator2(12);
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoCoordinate)) {
            return false;
        }
        GeoCoordinate coordinate2 = (GeoCoordinate) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which == does
        // not do. This keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, coordinate2.latitude) == 0 && Double.compare(this.longitude, coordinate2.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return "Coordinate(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }
}
