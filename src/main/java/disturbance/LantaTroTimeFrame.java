/*
 * Immutable daily time window from start to an inclusive end, both kotlinx LocalTime values that
 * may not be null. It is parcelled as two nanosecond-of-day longs, and equality and hashing use
 * both ends.
 */
package disturbance;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableFactory;

import kotlinx.datetime.LocalTime;

public final class LantaTroTimeFrame implements Parcelable {
    public static final Parcelable.Creator<LantaTroTimeFrame> CREATOR;
    public final LocalTime endInclusive;
    public final LocalTime start;

    static {
        CREATOR = new ParcelableFactory(7);
    }

    public LantaTroTimeFrame(LocalTime start, LocalTime endInclusive) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LantaTroTimeFrame)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, ((LantaTroTimeFrame) obj).start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endInclusive, ((LantaTroTimeFrame) obj).endInclusive)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Start's hash is multiplied by 31 and the end's hash added, so swapping the two ends
        // usually changes the hash.
        return this.endInclusive.hashCode() + (31 * this.start.hashCode());
    }

    public String toString() {
        return "LantaTroTimeFrame(start=" + this.start + ", endInclusive=" + this.endInclusive + ")";
    }

    public void writeToParcel(Parcel out, int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Times are written as nanoseconds since midnight; 08:30 becomes 8.5*3600*10^9 =
        // 30,600,000,000,000. Start precedes the end, so a reader takes them in that order.
        out.writeLong(this.start.toNanosecondOfDay());
        out.writeLong(this.endInclusive.toNanosecondOfDay());
    }
}
