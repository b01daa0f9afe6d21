/*
 * Holds a requested individual trip segment: required begin and end TripPointRequest values and an
 * optional TransportType. It can be used as a TripPosition and as an Android Parcelable. The plain
 * constructor rejects a null begin or end. TripRequestIndividualSerializer uses the mask
 * constructor after decoding.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripRequestIndividual implements TripPosition {
    public static final Parcelable.Creator<TripRequestIndividual> CREATOR = new ParcelableFactory(18);
    public static final TripRequestIndividualCompanion Companion = new TripRequestIndividualCompanion();
    public final TripPointRequest begin;
    public final TripPointRequest end;
    public final TransportType simpleType;

    public TripRequestIndividual(TripPointRequest begin, TripPointRequest end, TransportType simpleType) {
        Intrinsics.checkNotNullParameter(begin, "begin");
        Intrinsics.checkNotNullParameter(end, "end");
        this.begin = begin;
        this.end = end;
        this.simpleType = simpleType;
    }

    /**
     * Mask bits: 1 begin, 2 end and 4 simpleType. Both required bits (3) must be set, or a
     * missing-field error is thrown.
     */
    public TripRequestIndividual(int i, TripPointRequest begin, TripPointRequest end, TransportType simpleType) {
        if (3 == (i & 3)) {
            this.begin = begin;
            this.end = end;
            // Example: i = 3 leaves simpleType null even if an argument was passed, and i = 7
            // keeps it. i = 5 fails the check above because end is missing.
            if ((i & 4) == 0) {
                this.simpleType = null;
            } else {
                this.simpleType = simpleType;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 3, TripRequestIndividualSerializer.descriptor);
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
        if (!(other instanceof TripRequestIndividual)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.begin, ((TripRequestIndividual)other).begin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, ((TripRequestIndividual)other).end)) {
            return false;
        }
        return this.simpleType == ((TripRequestIndividual)other).simpleType;
    }

    public int hashCode() {
        int hashCode = this.begin.hashCode() * 0x1F;
        // This equals (begin * 31 + end) * 31 + type, where a null type counts as 0.
        return (this.simpleType == null ? 0 : this.simpleType.hashCode()) + (this.end.hashCode() + hashCode) * 0x1F;
    }

    public String toString() {
        return "Individual(begin=" + this.begin + ", end=" + this.end + ", simpleType=" + this.simpleType + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.begin.writeToParcel(out, flags);
        this.end.writeToParcel(out, flags);
        // A leading int flag marks whether a type is present: 0 means nothing follows, and 1 means
        // the constant's name string follows. A reader must check the flag before reading the
        // name.
        if (this.simpleType == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeString(this.simpleType.name());
    }
}
