/*
 * Holds a location made of an optional name, a required TripPointPosition and a required
 * LocationKind. It can be sent as an Android Parcelable and also serves as a NamedLocation, whose
 * getName returns the name field. TripPointLocationSerializer builds instances through the mask
 * constructor. Other code uses the plain constructor, which rejects a null position or type.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripPointLocationLocation implements NamedLocation {
    public static final Parcelable.Creator<TripPointLocationLocation> CREATOR = new ParcelableFactory(13);
    public static final TripPointLocationCompanion Companion = new TripPointLocationCompanion();
    public final String name;
    public final TripPointPosition position;
    public final LocationKind type;

    public TripPointLocationLocation(String name, TripPointPosition position, LocationKind type) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.position = position;
        this.type = type;
    }

    /**
     * This constructor is called after decoding, with bit 1 for name, bit 2 for position and bit 4
     * for type. Position and type are required, so both bits of 6 must be set.
     */
    public TripPointLocationLocation(int i, String name, TripPointPosition position, LocationKind type) {
        // Example: i = 6 gives a null name plus position and type, and i = 7 keeps all three. i =
        // 5 lacks position, so 5 & 6 = 4 and the constructor throws.
        if (6 == (i & 6)) {
            if ((i & 1) == 0) {
                this.name = null;
            } else {
                this.name = name;
            }
            this.position = position;
            this.type = type;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 6, TripPointLocationSerializer.descriptor);
            throw null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripPointLocationLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((TripPointLocationLocation)other).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, ((TripPointLocationLocation)other).position)) {
            return false;
        }
        return this.type == ((TripPointLocationLocation)other).type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public int hashCode() {
        String str = this.name;
        return this.type.hashCode() + (this.position.hashCode() + (str == null ? 0 : str.hashCode()) * 0x1F) * 0x1F;
    }

    public String toString() {
        return "Location(name=" + this.name + ", position=" + this.position + ", type=" + this.type + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The fields go out as name, then the position's own parcel data, then the type as its
        // constant name, and a reader must follow this order.
        out.writeString(this.name);
        this.position.writeToParcel(out, flags);
        out.writeString(this.type.name());
    }
}
