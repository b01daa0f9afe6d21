/*
 * Wraps the list of trip segments returned for a realtime update, both as a kotlinx.serialization
 * model and as an Android Parcelable. RealtimeUpdateResponseSerializer decodes it and passes a
 * one-bit mask to the field-mask constructor, which rejects input that has no trips. The ArrayList
 * constructor builds an instance directly.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import app.parcel.ParcelableFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RealtimeUpdateResponse implements Parcelable {

    public static final RealtimeUpdateResponseCompanion Companion = new RealtimeUpdateResponseCompanion();
    public static final Parcelable.Creator<RealtimeUpdateResponse> CREATOR = new ParcelableFactory(11);
    /**
     * The single slot serializes trips as a list whose elements go through TripSegmentSerializer.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(TripSegmentSerializer.INSTANCE)};
    public final List<TripSegment> trips;

    public RealtimeUpdateResponse(int i, List list) {
        // bit 0 marks the required trips field as decoded
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RealtimeUpdateResponseSerializer.descriptor);
            throw null;
        }
        this.trips = list;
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
        if (!(obj instanceof RealtimeUpdateResponse)) {
            return false;
        }
        List list = this.trips;
        List list2 = ((RealtimeUpdateResponse)obj).trips;
        return Intrinsics.areEqual(list, list2);
    }

    @Override
    public final int hashCode() {
        // trips is dereferenced here, so it must be non-null, whereas equals uses the null-safe
        // areEqual.
        return this.trips.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("RealtimeUpdateResponse(trips=").append(this.trips).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each segment is written with writeParcelable through the iterator from
        // ComposeUtils.writeSizeAndIterate. TripSegment extends Parcelable, so the cast holds for
        // every element.
        Iterator iteratorWriteSizeAndIterate = ComposeUtils.writeSizeAndIterate(this.trips, parcel);
        while (iteratorWriteSizeAndIterate.hasNext()) {
            parcel.writeParcelable((Parcelable)iteratorWriteSizeAndIterate.next(), i);
        }
    }

    public RealtimeUpdateResponse(ArrayList arrayList) {
        this.trips = arrayList;
    }
}
