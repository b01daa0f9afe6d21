/*
 * Immutable value for a transit line: two identifiers, a display name, a transport category and a
 * colour int, all read through the Line getters. The constructor rejects a null in any of the
 * strings and in the transport type, so hashCode can call each field's hashCode without null
 * checks. writeToParcel writes the three strings, then the transport type as a nested Parcelable,
 * then the colour, and a reader must consume them in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.event.ParcelCreator2;

public final class LineImpl implements Line {
    public static final Parcelable.Creator<LineImpl> CREATOR = new ParcelCreator2(13);
    public final int color;
    public final String lineId;
    public final String lineKey;
    public final String name;
    public final TransportType transportationType;

    /**
     * Each non-null check fails at once and names the offending parameter, so a bad line never
     * gets built.
     */
    public LineImpl(String str, String str2, String str3, TransportType transportType, int i) {
        Intrinsics.checkNotNullParameter(str, "lineId");
        Intrinsics.checkNotNullParameter(str2, "lineKey");
        Intrinsics.checkNotNullParameter(str3, "name");
        Intrinsics.checkNotNullParameter(transportType, "transportationType");
        this.lineId = str;
        this.lineKey = str2;
        this.name = str3;
        this.transportationType = transportType;
        this.color = i;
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
        if (!(obj instanceof LineImpl)) {
            return false;
        }
        LineImpl lineImpl = (LineImpl) obj;
        // All five fields must match. The transport types are compared through their own equals.
        return Intrinsics.areEqual(this.lineId, lineImpl.lineId) && Intrinsics.areEqual(this.lineKey, lineImpl.lineKey) && Intrinsics.areEqual(this.name, lineImpl.name) && Intrinsics.areEqual(this.transportationType, lineImpl.transportationType) && this.color == lineImpl.color;
    }

    @Override
    public final int getColor() {
        return this.color;
    }

    @Override
    public final String getLineId() {
        return this.lineId;
    }

    @Override
    public final String getLineKey() {
        return this.lineKey;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final TransportType getTransportationType() {
        return this.transportationType;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order as (((lineId*31 + lineKey)*31 + name)*31 +
        // type)*31 + color, with int overflow wrapping silently.
        return (((((((this.lineId.hashCode() * 31) + this.lineKey.hashCode()) * 31) + this.name.hashCode()) * 31) + this.transportationType.hashCode()) * 31) + Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "LineImpl(lineId=" + this.lineId + ", lineKey=" + this.lineKey + ", name=" + this.name + ", transportationType=" + this.transportationType + ", color=" + this.color + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.lineId);
        parcel.writeString(this.lineKey);
        parcel.writeString(this.name);
        // writeParcelable records the concrete class before the object's data, so the reading side
        // can rebuild the right TransportType subclass. The flags value i is passed through
        // unchanged.
        parcel.writeParcelable(this.transportationType, i);
        parcel.writeInt(this.color);
    }
}
