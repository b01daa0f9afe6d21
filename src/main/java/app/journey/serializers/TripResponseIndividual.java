/*
 * Represents one trip segment with a begin point, an end point and a transport type, and
 * implements TripSegment through its begin and end getters. One constructor serves the serializer
 * and demands all three fields; the other serves direct use and rejects nulls. The parcel path
 * writes both points inline and then the type's constant name, so a reader must follow that same
 * order.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelableFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripResponseIndividual implements TripSegment {

    public static final TripResponseIndividualCompanion Companion = new TripResponseIndividualCompanion();

    public static final Parcelable.Creator<TripResponseIndividual> CREATOR = new ParcelableFactory(20);
    public final TripPointResponse begin;
    public final TripPointResponse end;
    public final TransportType simpleType;

    // used by the serializer; all three fields must have been decoded
    public TripResponseIndividual(int seen, TripPointResponse begin, TripPointResponse end, TransportType simpleType) {
        // Bits 1, 2 and 4 stand for begin, end and type. Example: seen = 3 lacks type; 3 & 7 = 3,
        // not 7, so a missing-field exception is raised.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TripResponseIndividualSerializer.descriptor);
            throw null;
        }
        this.begin = begin;
        this.end = end;
        this.simpleType = simpleType;
    }

    public TripResponseIndividual(TripPointResponse begin, TripPointResponse end, TransportType simpleType) {
        Intrinsics.checkNotNullParameter(begin, "begin");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(simpleType, "simpleType");
        this.begin = begin;
        this.end = end;
        this.simpleType = simpleType;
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
        if (!(obj instanceof TripResponseIndividual)) {
            return false;
        }
        TripResponseIndividual tripResponseIndividual = (TripResponseIndividual) obj;
        if (!Intrinsics.areEqual(this.begin, tripResponseIndividual.begin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, tripResponseIndividual.end)) {
            return false;
        }
        // TransportType values are compared by identity, which is enough for enum constants.
        if (this.simpleType != tripResponseIndividual.simpleType) {
            return false;
        }
        return true;
    }

    @Override
    public final TripPointResponse getBegin() {
        return this.begin;
    }

    @Override
    public final TripPointResponse getEnd() {
        return this.end;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal objects give equal hashes, because each field used here is also compared in
        // equals.
        return this.simpleType.hashCode() + (((this.begin.hashCode() * 31) + this.end.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Individual(begin=");
        sb.append(this.begin);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", simpleType=");
        sb.append(this.simpleType);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Calling writeToParcel directly writes no class marker, so the reader must rebuild both
        // points with TripPointResponse's own creator rather than readParcelable.
        this.begin.writeToParcel(out, i);
        this.end.writeToParcel(out, i);
        // The type goes as its constant name, so a reader needs a TransportType constant with
        // exactly that name to restore it.
        out.writeString(this.simpleType.name());
    }
}
