/*
 * Holds one transit line as a required global id and an optional name, and can be sent as an
 * Android Parcelable or built by TripLineSerializer. Direct callers use the two-argument
 * constructor, which rejects a null globalId. Decoding instead goes through the mask constructor,
 * which checks which elements arrived. equals, hashCode and toString all cover both fields.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripLine implements Parcelable {
    public static final Parcelable.Creator<TripLine> CREATOR = new ParcelableFactory(12);
    public static final TripLineCompanion Companion = new TripLineCompanion();
    public final String globalId;
    public final String name;

    public TripLine(String globalId, String name) {
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        this.globalId = globalId;
        this.name = name;
    }

    /**
     * TripLineSerializer.deserialize calls this with bit 1 of i set if globalId was decoded and
     * bit 2 set if name was. globalId is required, and name falls back to null when its bit is
     * clear.
     */
    public TripLine(int i, String globalId, String name) {
        // Example: i = 3 keeps both values, and i = 1 keeps globalId but sets name to null. i = 2
        // fails this test and throws a missing-field error, because globalId was never read.
        if (1 == (i & 1)) {
            this.globalId = globalId;
            if ((i & 2) == 0) {
                this.name = null;
            } else {
                this.name = name;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, TripLineSerializer.descriptor);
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
        if (!(other instanceof TripLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.globalId, ((TripLine)other).globalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((TripLine)other).name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This is the usual 31-based combine, where a null name adds 0, so TripLine("x", null)
        // hashes to "x".hashCode() * 31.
        int hashCode = this.globalId.hashCode() * 0x1F;
        String str = this.name;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return new StringBuilder("TripLine(globalId=").append(this.globalId).append(", name=").append(this.name).append(')').toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // globalId is written first and name second, and anything reading this parcel must read
        // the two strings in that same order.
        out.writeString(this.globalId);
        out.writeString(this.name);
    }
}
