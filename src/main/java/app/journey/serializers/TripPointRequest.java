/*
 * Pairs a NamedLocation with an Instant; the pair can be built by the serializer or directly, and
 * can be compared, hashed and written to a Parcel. The serializer constructor requires both fields
 * to have been decoded. The parcel path writes the location as a nested Parcelable, followed by
 * the time in epoch milliseconds.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelableFactory;
import kotlinx.datetime.Instant;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripPointRequest implements Parcelable {

    public static final TripPointRequestCompanion Companion = new TripPointRequestCompanion();

    public static final Parcelable.Creator<TripPointRequest> CREATOR = new ParcelableFactory(16);
    public final NamedLocation location;
    public final Instant time;

    // used by the serializer; both fields must have been decoded
    public TripPointRequest(int seen, NamedLocation location, Instant time) {
        // Example: seen = 1 means only location arrived; 1 & 3 = 1, not 3, so a missing-field
        // exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TripPointRequestSerializer.descriptor);
            throw null;
        }
        this.location = location;
        this.time = time;
    }

    public TripPointRequest(NamedLocation location, Instant time) {
        // Only location is checked for null here; time is stored as given.
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
        this.time = time;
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
        if (!(obj instanceof TripPointRequest)) {
            return false;
        }
        TripPointRequest tripPointRequest = (TripPointRequest) obj;
        if (!Intrinsics.areEqual(this.location, tripPointRequest.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, tripPointRequest.time)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal objects give equal hashes, because both fields used here are the ones equals
        // compares.
        return this.time.hashCode() + (this.location.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TripPointRequest(location=" + this.location + ", time=" + this.time + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable also records the location's class, so the reader can rebuild whichever
        // NamedLocation kind was written.
        out.writeParcelable(this.location, i);
        // Time travels as a long; the reader must turn it back into a Instant in the same order.
        out.writeLong(this.time.toEpochMilliseconds());
    }
}
