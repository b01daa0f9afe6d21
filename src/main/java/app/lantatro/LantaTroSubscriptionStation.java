/*
 * Holds one station entry of a subscription as an immutable value: a numeric row id plus four
 * strings that the constructor requires to be non-null. equals, hashCode and toString each cover
 * all five fields, so two entries with identical strings but different row ids are unequal.
 */
package app.lantatro;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LantaTroSubscriptionStation {

    public LantaTroSubscriptionStation(
            long rowId,
            String lantaTroSubscriptionStationId,
            String lantaTroSubscriptionId,
            String lantaTroSubscriptionStationKey,
            String lantaTroSubscriptionStationName
    ) {
        super();
        // Every string parameter is checked before assignment, so none of the string fields can
        // hold null afterwards.
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionStationId, "lantaTroSubscriptionStationId");
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionStationKey, "lantaTroSubscriptionStationKey");
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionStationName, "lantaTroSubscriptionStationName");
        this.rowId = rowId;
        this.stationId = lantaTroSubscriptionStationId;
        this.subscriptionId = lantaTroSubscriptionId;
        this.stationKey = lantaTroSubscriptionStationKey;
        this.stationName = lantaTroSubscriptionStationName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LantaTroSubscriptionStation)) {
            return false;
        }
        var that = (LantaTroSubscriptionStation) other;
        // The first mismatching field returns false at once; the same five fields feed hashCode,
        // so equal objects always hash alike.
        if (this.rowId != that.rowId) {
            return false;
        } else if (!Intrinsics.areEqual(this.stationId, that.stationId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.subscriptionId, that.subscriptionId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.stationKey, that.stationKey)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.stationName, that.stationName);
        }
    }

    public final int hashCode() {
        // Worked start: rowId 3 gives Long.hashCode 3, and 3 times 31 is 93; each string's hash is
        // then added before the next multiply by 31.
        var result = Long.hashCode(this.rowId) * 31;
        result = ((result) + java.util.Objects.hashCode(this.stationId)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.subscriptionId)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.stationKey)) * 31;
        // stationName's hashCode is called directly, because the constructor's check means it
        // cannot be null here.
        return result + this.stationName.hashCode();
    }

    public final String toString() {
        // Uses the same trimmed bracket layout as the other value types, with rowId labelled
        // lantaTroSubscriptionStationRowId.
        return StringsKt.trimMargin(
                (new StringBuilder())
                        .append("\n  |LantaTroSubscriptionStation [\n  |  lantaTroSubscriptionStationRowId: ")
                        .append(this.rowId)
                        .append("\n  |  lantaTroSubscriptionStationId: ")
                        .append(this.stationId)
                        .append("\n  |  lantaTroSubscriptionId: ")
                        .append(this.subscriptionId)
                        .append("\n  |  lantaTroSubscriptionStationKey: ")
                        .append(this.stationKey)
                        .append("\n  |  lantaTroSubscriptionStationName: ")
                        .append(this.stationName)
                        .append("\n  |]\n  ")
                        .toString(), "|");
    }

    public final long rowId;

    public final String stationId;

    public final String subscriptionId;

    public final String stationKey;

    public final String stationName;
}
