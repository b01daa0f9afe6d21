/*
 * Holds one subscription record as an immutable value. The constructor requires the subscription
 * id and line id but lets weekdays and both deactivation strings be null, and equals, hashCode and
 * toString all read all six fields. The weekdays list is kept by reference, so changing that list
 * later changes this object's equality and hash.
 */
package app.lantatro;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LantaTroSubscription {

    public LantaTroSubscription(
            long active,
            String lantaTroSubscriptionId,
            String lantaTroSubscriptionLineId,
            String deactivationSource,
            String deactivationReason,
            List weekdays
    ) {
        // Both ids are checked before any field is assigned, so a null id throws an exception
        // naming the parameter and no half-filled object escapes.
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionLineId, "lantaTroSubscriptionLineId");
        this.subscriptionId = lantaTroSubscriptionId;
        this.lineId = lantaTroSubscriptionLineId;
        this.weekdays = weekdays;
        this.active = active;
        this.deactivationSource = deactivationSource;
        this.deactivationReason = deactivationReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LantaTroSubscription)) {
            return false;
        }
        var that = (LantaTroSubscription) other;
        // areEqual counts two nulls as equal, which matters for weekdays and the deactivation
        // strings; the first mismatching field returns false at once.
        if (!Intrinsics.areEqual(this.subscriptionId, that.subscriptionId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lineId, that.lineId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.weekdays, that.weekdays)) {
            return false;
        } else if (this.active != that.active) {
            return false;
        } else if (!Intrinsics.areEqual(this.deactivationSource, that.deactivationSource)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.deactivationReason, that.deactivationReason);
        }
    }

    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, a null field adds 0, and the int
        // arithmetic wraps silently on overflow.
        var result = ((this.subscriptionId.hashCode() * 31) + java.util.Objects.hashCode(this.lineId)) * 31;
        List weekdays = this.weekdays;
        int fieldHash = weekdays != null ? weekdays.hashCode() : 0;
        result = (result + fieldHash) * 31;
        // Long.hashCode xors the upper and lower 32 bits, so active values 1 and 4294967296 both
        // give 1.
        fieldHash = Long.hashCode(this.active);
        result = (result + fieldHash) * 31;
        var text = this.deactivationSource;
        fieldHash = text != null ? text.hashCode() : 0;
        result = (result + fieldHash) * 31;
        text = this.deactivationReason;
        fieldHash = text != null ? text.hashCode() : 0;
        return result + fieldHash;
    }

    public final String toString() {
        // trimMargin cuts each line up to and including its '|' and drops the blank first and last
        // lines. The result is a 'LantaTroSubscription [' line, one two-space-indented 'label:
        // value' line per field, with null printed as null, and a closing ']'.
        return StringsKt.trimMargin(
                (new StringBuilder())
                        .append("\n  |LantaTroSubscription [\n  |  lantaTroSubscriptionId: ")
                        .append(this.subscriptionId)
                        .append("\n  |  lantaTroSubscriptionLineId: ")
                        .append(this.lineId)
                        .append("\n  |  lantaTroSubscriptionWeekdays: ")
                        .append(this.weekdays)
                        .append("\n  |  lantaTroSubscriptionActive: ")
                        .append(this.active)
                        .append("\n  |  lantaTroSubscriptionDeactivationSource: ")
                        .append(this.deactivationSource)
                        .append("\n  |  lantaTroSubscriptionDeactivationReason: ")
                        .append(this.deactivationReason)
                        .append("\n  |]\n  ")
                        .toString(), "|");
    }

    public final String subscriptionId;

    public final String lineId;

    public final List weekdays;

    public final long active;

    public final String deactivationSource;

    public final String deactivationReason;
}
