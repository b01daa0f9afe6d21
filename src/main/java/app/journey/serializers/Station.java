/*
 * Describes a station as a named location with a position, a location kind, a global id and an
 * optional real-time platform; the name may also be null. kotlinx.serialization builds it through
 * the bit-mask constructor, and other callers use the checked constructor. It is written to a
 * Parcel as name, position, kind name, global id and platform, in that order. equals and hashCode
 * use all five fields.
 */
package app.journey.serializers;

import android.os.Parcel;
import android.os.Parcelable;



import app.parcel.ParcelableFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Station implements NamedLocation {
    public static final StationCompanion Companion = new StationCompanion();
    public static final Parcelable.Creator<Station> CREATOR = new ParcelableFactory(14);
    public final String globalId;
    public final String name;
    public final TripPointPosition position;
    public final String realtimePlatform;
    public final LocationKind type;

    // Deserialization constructor: i is the bit mask of the fields that were present.
    public Station(final int i, final String name, final TripPointPosition position, final LocationKind type, final String globalId, final String realtimePlatform) {
        // Bits follow parameter order: name 1, position 2, type 4, globalId 8, realtimePlatform
        // 16, so 14 makes position, type and globalId required. For i = 14 both name and
        // realtimePlatform end up null, and for i = 31 every argument is kept.
        if (14 != (i & 14)) {
            PluginExceptionsKt.throwMissingFieldException(i, 14, TripPointLocationStationSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.position = position;
        this.type = type;
        this.globalId = globalId;
        if ((i & 16) == 0) {
            this.realtimePlatform = null;
        } else {
            this.realtimePlatform = realtimePlatform;
        }
    }

    /**
     * Only position, type and globalId are null-checked, so name and realtimePlatform may be null.
     */
    public Station(String name, TripPointPosition position, LocationKind type, String globalId, String realtimePlatform) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(globalId, "globalId");
        this.name = name;
        this.position = position;
        this.type = type;
        this.globalId = globalId;
        this.realtimePlatform = realtimePlatform;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Station)) {
            return false;
        }
        Station other = (Station) obj;
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.position, other.position) && this.type == other.type && Intrinsics.areEqual(this.globalId, other.globalId) && Intrinsics.areEqual(this.realtimePlatform, other.realtimePlatform);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int i = 0;
        // The hash starts as name times 31 plus position, with a null name counting as 0. Type,
        // globalId and realtimePlatform are then each folded in with another factor of 31, and a
        // null platform adds 0.
        int hashCode = this.position.hashCode() + ((name == null ? 0 : name.hashCode()) * 31);
        int hash = (((this.type.hashCode() + (hashCode * 31)) * 31) + java.util.Objects.hashCode(this.globalId)) * 31;
        String platform = this.realtimePlatform;
        if (platform != null) {
            i = platform.hashCode();
        }
        return hash + i;
    }

    @Override
    public final String toString() {
        String name = this.name;
        TripPointPosition tripPointPosition = this.position;
        LocationKind locationKind = this.type;
        String globalId = this.globalId;
        StringBuilder sb = new StringBuilder("Station(name=");
        sb.append(name);
        sb.append(", position=");
        sb.append(tripPointPosition);
        sb.append(", type=");
        sb.append(locationKind);
        sb.append(", globalId=");
        sb.append(globalId);
        sb.append(", realtimePlatform=");
        return sb.append(this.realtimePlatform).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parcel.writeString accepts null, so the nullable name and realtimePlatform need no
        // separate presence flag. The enum, by contrast, is written by its name.
        parcel.writeString(this.name);
        this.position.writeToParcel(parcel, i);
        parcel.writeString(this.type.name());
        parcel.writeString(this.globalId);
        parcel.writeString(this.realtimePlatform);
    }
}
