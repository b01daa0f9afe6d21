/*
 * Describes one point of a trip: a location, a time instant, an optional delay and an optional
 * cancelled flag. TripPointResponseSerializer decodes it and passes a presence mask to the
 * field-mask constructor, which requires location and time. The four-argument constructor builds
 * an instance directly. writeToParcel stores the same fields in a fixed order, with the time
 * reduced to epoch milliseconds.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelableFactory;
import kotlinx.datetime.Instant;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripPointResponse implements Parcelable {

    public static final TripPointResponseCompanion Companion = new TripPointResponseCompanion();
    public static final Parcelable.Creator<TripPointResponse> CREATOR = new ParcelableFactory(17);
    public final NamedLocation location;
    public final Instant time;
    public final Integer delay;
    public final Boolean cancelled;

    /**
     * Mask bits are 1 for location, 2 for time, 4 for delay and 8 for cancelled. Example: i = 7
     * keeps the decoded delay and sets cancelled to null, while i = 12 throws because 12 & 3 is 0.
     */
    public TripPointResponse(int i, NamedLocation namedLocation, Instant timestamp, Integer num, Boolean bool) {
        // location and time are required
        if (3 != (i & 3)) {
            // The helper always throws MissingFieldException; throw null is never reached and only
            // closes the branch.
            PluginExceptionsKt.throwMissingFieldException(i, 3, TripPointResponseSerializer.descriptor);
            throw null;
        }
        this.location = namedLocation;
        this.time = timestamp;
        if ((i & 4) == 0) {
            this.delay = null;
        } else {
            this.delay = num;
        }
        if ((i & 8) == 0) {
            this.cancelled = null;
        } else {
            this.cancelled = bool;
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
        if (!(obj instanceof TripPointResponse)) {
            return false;
        }
        TripPointResponse tripPointResponse = (TripPointResponse)obj;
        NamedLocation namedLocation = this.location;
        NamedLocation namedLocation2 = tripPointResponse.location;
        if (!Intrinsics.areEqual(namedLocation, namedLocation2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, tripPointResponse.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delay, tripPointResponse.delay)) {
            return false;
        }
        return Intrinsics.areEqual(this.cancelled, tripPointResponse.cancelled);
    }

    @Override
    public final int hashCode() {
        // location and time are dereferenced here, so both must be non-null; a null delay or
        // cancelled adds 0.
        int iHashCode = this.location.hashCode() * 31;
        Instant timestamp = this.time;
        int iHashCode2 = (iHashCode + timestamp.hashCode()) * 31;
        Integer num = this.delay;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.cancelled;
        return iHashCode3 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TripPointResponse(location=" + this.location + ", time=" + this.time + ", delay=" + this.delay + ", cancelled=" + this.cancelled + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel order is location, time, delay, cancelled, and a reader has to follow it.
        parcel.writeParcelable(this.location, i);
        // Only milliseconds go into the parcel, so any finer part of the instant is dropped.
        parcel.writeLong(this.time.toEpochMilliseconds());
        Integer num = this.delay;
        // Each nullable value gets a presence int first. Example: delay null and cancelled true
        // write 0, then 1 and 1.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        Boolean bool = this.cancelled;
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
    }

    /**
     * Requires a non-null location; delay and cancelled may be null.
     */
    public TripPointResponse(NamedLocation namedLocation, Instant timestamp, Integer num, Boolean bool) {
        Intrinsics.checkNotNullParameter(namedLocation, "location");
        this.location = namedLocation;
        this.time = timestamp;
        this.delay = num;
        this.cancelled = bool;
    }
}
