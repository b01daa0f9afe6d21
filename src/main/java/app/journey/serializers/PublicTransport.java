/*
 * Holds one public-transport leg of a trip: start and end points, transport type, line, optional
 * reasons, an update status and optional flags. PublicTransportSerializer decodes elements,
 * records each one it sees as a bit in a mask and passes the mask to the field-mask constructor,
 * which rejects input missing a required field; the seven-argument constructor builds an instance
 * directly. writeToParcel writes the same fields to an Android Parcel in a fixed order. The static
 * childSerializers array supplies the list serializers that the serializer reuses for element
 * indices 4 and 6.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.KSerializer;
import app.parcel.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PublicTransport implements TripSegment {

    public static final PublicTransportCompanion Companion = new PublicTransportCompanion();
    /**
     * Parcel reading goes through ParcelableFactory; whatever it reads has to match the field
     * order that writeToParcel uses.
     */
    public static final Parcelable.Creator<PublicTransport> CREATOR = new ParcelableFactory(21);
    /**
     * Indexed by element position in PublicTransportSerializer.descriptor. Null slots are elements
     * whose serializer is named directly by the serializer. Slot 4 is a list of strings for
     * reasons, and slot 6 is a list of RouteEvent values through TripPointResponseFlagSerializer.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, new ArrayListSerializer(TripPointResponseFlagSerializer.INSTANCE)};
    public final TripPointResponse begin;
    public final TripPointResponse end;
    public final TransportType simpleType;
    public final TripLine line;
    /**
     * Optional: null when the element was absent in decoded input or was passed as null.
     */
    public final List reasons;
    public final TripPointResponseUpdateStatus updateStatus;
    /**
     * Optional like reasons: null when absent from decoded input or passed as null.
     */
    public final List<RouteEvent> flags;

    /**
     * Called by PublicTransportSerializer.deserialize. Bit n of i is set when element n was
     * decoded, and the values for absent elements arrive as null.
     */
    public PublicTransport(int i, TripPointResponse tripPointResponse, TripPointResponse tripPointResponse2, TransportType transportType, TripLine tripLine, List list, TripPointResponseUpdateStatus updateStatus, List list2) {
        // one bit per decoded field; begin, end, type, line and updateStatus are required
        if (47 != (i & 47)) {
            // The helper always throws MissingFieldException, so the throw null after it is never
            // reached and only closes the branch.
            PluginExceptionsKt.throwMissingFieldException(i, 47, PublicTransportSerializer.descriptor);
            throw null;
        }
        this.begin = tripPointResponse;
        this.end = tripPointResponse2;
        this.simpleType = transportType;
        this.line = tripLine;
        // Bit 16 is reasons (element 4). When that bit is clear the field is null, whatever value
        // was passed in.
        if ((i & 16) == 0) {
            this.reasons = null;
        } else {
            this.reasons = list;
        }
        this.updateStatus = updateStatus;
        // Bit 64 is flags (element 6), handled the same way as reasons.
        if ((i & 64) == 0) {
            this.flags = null;
        } else {
            this.flags = list2;
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicTransport)) {
            return false;
        }
        PublicTransport publicTransport = (PublicTransport)obj;
        TripPointResponse tripPointResponse = this.begin;
        TripPointResponse tripPointResponse2 = publicTransport.begin;
        if (!Intrinsics.areEqual(tripPointResponse, tripPointResponse2)) {
            return false;
        }
        TripPointResponse tripPointResponse3 = this.end;
        TripPointResponse tripPointResponse4 = publicTransport.end;
        if (!Intrinsics.areEqual(tripPointResponse3, tripPointResponse4)) {
            return false;
        }
        // The enum fields simpleType and updateStatus compare by identity; all other fields use
        // the null-safe Intrinsics.areEqual.
        if (this.simpleType != publicTransport.simpleType) {
            return false;
        }
        TripLine tripLine = this.line;
        TripLine tripLine2 = publicTransport.line;
        if (!Intrinsics.areEqual(tripLine, tripLine2)) {
            return false;
        }
        List list = this.reasons;
        List list2 = publicTransport.reasons;
        if (!Intrinsics.areEqual(list, list2)) {
            return false;
        }
        if (this.updateStatus != publicTransport.updateStatus) {
            return false;
        }
        List list3 = this.flags;
        List list4 = publicTransport.flags;
        return Intrinsics.areEqual(list3, list4);
    }

    @Override // app.journey.serializers.TripSegment
    public final TripPointResponse getEnd() {
        return this.end;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in field declaration order. begin, end, simpleType,
        // line and updateStatus are dereferenced directly, so they must be non-null, while a null
        // reasons or flags adds 0.
        int iHashCode = this.begin.hashCode() * 31;
        TripPointResponse tripPointResponse = this.end;
        int iHashCode2 = (this.simpleType.hashCode() + ((iHashCode + tripPointResponse.hashCode()) * 31)) * 31;
        TripLine tripLine = this.line;
        int iHashCode3 = (iHashCode2 + tripLine.hashCode()) * 31;
        List list = this.reasons;
        int iHashCode4 = (iHashCode3 + (list == null ? 0 : list.hashCode())) * 31;
        TripPointResponseUpdateStatus updateStatus = this.updateStatus;
        int iHashCode5 = (updateStatus.hashCode() + iHashCode4) * 31;
        List list2 = this.flags;
        return iHashCode5 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override // app.journey.serializers.TripSegment
    public final TripPointResponse getBegin() {
        return this.begin;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PublicTransport(begin=");
        sb.append(this.begin);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", simpleType=");
        sb.append(this.simpleType);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(", reasons=");
        sb.append(this.reasons);
        sb.append(", updateStatus=");
        sb.append(this.updateStatus);
        sb.append(", flags=");
        return sb.append(this.flags).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This sets the parcel layout: begin, end, the simpleType name, line, reasons, the
        // updateStatus name, then flags. Enums are written by name, so renaming a constant changes
        // the parcel but reordering constants does not.
        this.begin.writeToParcel(parcel, i);
        this.end.writeToParcel(parcel, i);
        parcel.writeString(this.simpleType.name());
        this.line.writeToParcel(parcel, i);
        // writeStringList accepts a null list itself, so reasons needs no separate presence
        // marker.
        parcel.writeStringList(this.reasons);
        parcel.writeString(this.updateStatus.name());
        List list = this.flags;
        // flags is preceded by a presence int: 0 for null, or 1 followed by the size and each
        // RouteEvent name. Example: two flags write 1, 2, name, name.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            parcel.writeString(((RouteEvent)it.next()).name());
        }
    }

    /**
     * Direct constructor. The five required values are checked for null; reasons and flags may be
     * null.
     */
    public PublicTransport(TripPointResponse tripPointResponse, TripPointResponse tripPointResponse2, TransportType transportType, TripLine tripLine, ArrayList arrayList, TripPointResponseUpdateStatus updateStatus, ArrayList arrayList2) {
        Intrinsics.checkNotNullParameter(tripPointResponse, "begin");
        Intrinsics.checkNotNullParameter(tripPointResponse2, "end");
        Intrinsics.checkNotNullParameter(transportType, "simpleType");
        Intrinsics.checkNotNullParameter(tripLine, "line");
        Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
        this.begin = tripPointResponse;
        this.end = tripPointResponse2;
        this.simpleType = transportType;
        this.line = tripLine;
        this.reasons = arrayList;
        this.updateStatus = updateStatus;
        this.flags = arrayList2;
    }
}
