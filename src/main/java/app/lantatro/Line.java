/*
 * Holds one transit line as an immutable value. The id, key and name are required non-null
 * strings, and the transport type may be null; equals, hashCode and toString each use all four
 * fields.
 */
package app.lantatro;


import app.parcel.TransportType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Line {

    public Line(
            String lineId,
            String lineKey,
            String lineName,
            TransportType transportationType
    ) {
        super();
        // Only the three strings are checked, so null is accepted for transportationType and later
        // hashes to 0.
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(lineKey, "lineKey");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        this.lineId = lineId;
        this.lineKey = lineKey;
        this.lineName = lineName;
        this.transportationType = transportationType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Line)) {
            return false;
        }
        var that = (Line) other;
        if (!Intrinsics.areEqual(this.lineId, that.lineId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lineKey, that.lineKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lineName, that.lineName)) {
            return false;
        } else {
            // areEqual returns true when both transport types are null and otherwise defers to the
            // first one's equals.
            return Intrinsics.areEqual(this.transportationType, that.transportationType);
        }
    }

    public final int hashCode() {
        // Runs result = (result + fieldHash) * 31 over id, key and name; the transport type's
        // hash, or 0 when it is null, is then added last without a further multiply.
        var result = this.lineId.hashCode() * 31;
        result = ((result) + java.util.Objects.hashCode(this.lineKey)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.lineName)) * 31;
        TransportType transportationType = this.transportationType;
        int typeHash = transportationType != null ? transportationType.hashCode() : 0;
        return result + typeHash;
    }

    public final String toString() {
        // The transport type appears under the label lineTransportationType and prints as null
        // when absent.
        return StringsKt.trimMargin(
                (new StringBuilder())
                        .append("\n  |Line [\n  |  lineId: ")
                        .append(this.lineId)
                        .append("\n  |  lineKey: ")
                        .append(this.lineKey)
                        .append("\n  |  lineName: ")
                        .append(this.lineName)
                        .append("\n  |  lineTransportationType: ")
                        .append(this.transportationType)
                        .append("\n  |]\n  ")
                        .toString(), "|");
    }

    public final String lineId;

    public final String lineKey;

    public final String lineName;

    public final TransportType transportationType;
}
