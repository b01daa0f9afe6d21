/*
 * Carries a list of trips and a network string for a realtime update, and works both as a
 * kotlinx.serialization model and as an Android Parcelable. The field-mask constructor used for
 * decoding requires trips and sets net to the literal "HVV" when net is absent. The two-argument
 * constructor is for building an instance directly.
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

public final class RealtimeUpdateRequest implements Parcelable {

    public static final RealtimeUpdateRequestCompanion Companion = new RealtimeUpdateRequestCompanion();
    public static final Parcelable.Creator<RealtimeUpdateRequest> CREATOR = new ParcelableFactory(10);
    /**
     * Slot 0 serializes trips as a list through TripPositionSerializer; slot 1 is null because net
     * is a plain string.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(TripPositionSerializer.INSTANCE), null};
    public final List trips;
    public final String net;

    public RealtimeUpdateRequest(int i, List trips, String net) {
        // bit 0 marks the required trips field as decoded
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RealtimeUpdateRequestSerializer.descriptor);
            throw null;
        }
        this.trips = trips;
        // Bit 2 marks net as decoded. Example: i = 1 means only trips arrived, so net becomes
        // "HVV"; with i = 3 the decoded net is kept.
        if ((i & 2) == 0) {
            this.net = "HVV";
        } else {
            this.net = net;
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
        if (!(obj instanceof RealtimeUpdateRequest)) {
            return false;
        }
        RealtimeUpdateRequest realtimeUpdateRequest = (RealtimeUpdateRequest)obj;
        List list = this.trips;
        List list2 = realtimeUpdateRequest.trips;
        if (!Intrinsics.areEqual(list, list2)) {
            return false;
        }
        return Intrinsics.areEqual(this.net, realtimeUpdateRequest.net);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashCode needs trips and net to be non-null.
        return this.net.hashCode() + (this.trips.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RealtimeUpdateRequest(trips=");
        sb.append(this.trips);
        sb.append(", net=");
        return sb.append(this.net).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each trip is written with writeParcelable through the iterator that
        // ComposeUtils.writeSizeAndIterate returns, so every element must be Parcelable or the
        // cast fails. net is written last, after the trips.
        Iterator iteratorWriteSizeAndIterate = ComposeUtils.writeSizeAndIterate(this.trips, parcel);
        while (iteratorWriteSizeAndIterate.hasNext()) {
            parcel.writeParcelable((Parcelable)iteratorWriteSizeAndIterate.next(), i);
        }
        parcel.writeString(this.net);
    }

    /**
     * The arguments come as net and then trips, the reverse of the field order; only net is
     * null-checked.
     */
    public RealtimeUpdateRequest(String str, List arrayList) {
        Intrinsics.checkNotNullParameter(str, "net");
        this.trips = arrayList;
        this.net = str;
    }
}
