/*
 * Models one public-transport leg of a trip: a begin point, an end point, the line used and an
 * optional transport type. kotlinx.serialization builds it through the bit-mask constructor, and
 * other callers use the null-checked one. It is written to an Android Parcel field by field.
 * equals and hashCode cover the same four fields, so equal legs hash alike.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;


import app.parcel.ParcelableFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PublicTransportLeg implements TripPosition {
    public static final TripRequestPublicTransportCompanion Companion = new TripRequestPublicTransportCompanion();
    /**
     * Android uses this creator to rebuild instances from a Parcel, so it must read the fields in
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PublicTransportLeg> CREATOR = new ParcelableFactory(19);
    public final TripPointRequest begin;
    public final TripPointRequest end;
    public final TripLine line;
    public final TransportType simpleType;

    // Deserialization constructor: i is the bit mask of the fields that were present.
    public PublicTransportLeg(final int i, final TripPointRequest begin, final TripPointRequest end, final TransportType simpleType, final TripLine line) {
        if (11 != (i & 11)) {
            PluginExceptionsKt.throwMissingFieldException(i, 11, TripRequestPublicTransportSerializer.descriptor);
            // The call above throws, and this line lets Java's definite-assignment rules accept
            // that the final fields stay unset on this branch.
            throw null;
        }
        this.begin = begin;
        this.end = end;
        if ((i & 4) == 0) {
            this.simpleType = null;
        } else {
            this.simpleType = simpleType;
        }
        this.line = line;
    }

    public PublicTransportLeg(TripPointRequest begin, TripPointRequest end, TransportType simpleType, TripLine line) {
        Intrinsics.checkNotNullParameter(begin, "begin");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(line, "line");
        this.begin = begin;
        this.end = end;
        this.simpleType = simpleType;
        this.line = line;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicTransportLeg)) {
            return false;
        }
        PublicTransportLeg other = (PublicTransportLeg) obj;
        return Intrinsics.areEqual(this.begin, other.begin) && Intrinsics.areEqual(this.end, other.end) && this.simpleType == other.simpleType && Intrinsics.areEqual(this.line, other.line);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((begin*31 + end)*31 + simpleType)*31 + line, where a null
        // simpleType counts as 0.
        int hash = (this.end.hashCode() + (this.begin.hashCode() * 31)) * 31;
        TransportType transportType = this.simpleType;
        int i = 0;
        if (transportType != null) {
            i = transportType.hashCode();
        }
        return this.line.hashCode() + ((hash + i) * 31);
    }

    @Override
    public final String toString() {
        TripPointRequest begin = this.begin;
        TripPointRequest end = this.end;
        TransportType transportType = this.simpleType;
        TripLine tripLine = this.line;
        return "PublicTransport(begin=" + begin + ", end=" + end + ", simpleType=" + transportType + ", line=" + tripLine + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.begin.writeToParcel(parcel, i);
        this.end.writeToParcel(parcel, i);
        TransportType transportType = this.simpleType;
        // A 0/1 presence flag comes before the enum name so a reader can restore null. The
        // constant is stored by its name, not its ordinal.
        if (transportType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(transportType.name());
        }
        this.line.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
