/*
 * Holds a point as lat, lon and a type string, with one constructor for the serializer and one for
 * direct use. The serializer constructor checks a bit mask of decoded fields and fills in
 * "EPSG_4326" when type was absent. The parcel path writes the three fields in a fixed order for
 * the CREATOR to read back.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelableFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripPointPosition implements Parcelable {

    public static final TripPointPositionCompanion Companion = new TripPointPositionCompanion();

    public static final Parcelable.Creator<TripPointPosition> CREATOR = new ParcelableFactory(15);
    public final double lat;
    public final double lon;
    public final String type;

    // used by the serializer; bit 1 and 2 mark lat and lon, bit 4 marks a decoded type
    public TripPointPosition(int seen, double lat, double lon, String type) {
        // Example: seen = 5 has lat and type but not lon; 5 & 3 = 1, so a missing-field exception
        // is raised, while seen = 3 passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TripPointPositionSerializer.descriptor);
            throw null;
        }
        this.lat = lat;
        this.lon = lon;
        // Example: seen = 3 ignores the passed type and stores "EPSG_4326", while seen = 7 keeps
        // it.
        if ((seen & 4) == 0) {
            this.type = "EPSG_4326";
        } else {
            this.type = type;
        }
    }

    public TripPointPosition(double lat, double lon, String type) {
        // Only type is checked; lat and lon accept any double, including NaN.
        Intrinsics.checkNotNullParameter(type, "type");
        this.lat = lat;
        this.lon = lon;
        this.type = type;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripPointPosition)) {
            return false;
        }
        TripPointPosition tripPointPosition = (TripPointPosition) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.lat, tripPointPosition.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lon, tripPointPosition.lon) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, tripPointPosition.type)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (((Double.hashCode(this.lat) * 31) + Double.hashCode(this.lon)) * 31) + this.type.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TripPointPosition(lat=");
        sb.append(this.lat);
        sb.append(", lon=");
        sb.append(this.lon);
        sb.append(", type=");
        return sb.append(this.type).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Two doubles then a string: the CREATOR must read them back in this order.
        out.writeDouble(this.lat);
        out.writeDouble(this.lon);
        out.writeString(this.type);
    }
}
