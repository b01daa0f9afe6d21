/*
 * Ties one subscription id to a start and an end LocalTime, all three required to be non-null by
 * the constructor, and defines equality, hashing and printing over exactly those three fields.
 */
package app.lantatro;

import kotlinx.datetime.LocalTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Value holder for the start and end of a subscription time frame. The ends are kept as LocalTime
 * values.
 */
public final class LantaTroSubscriptionTimeFrame {

    public LantaTroSubscriptionTimeFrame(
            String lantaTroSubscriptionId,
            LocalTime lantaTroSubscriptionTimeFrameStart,
            LocalTime lantaTroSubscriptionTimeFrameEnd
    ) {
        super();
        // The constructor checks only for null and does not compare start with end, so a frame
        // whose end precedes its start is stored as given.
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionId, "lantaTroSubscriptionId");
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionTimeFrameStart, "lantaTroSubscriptionTimeFrameStart");
        Intrinsics.checkNotNullParameter(lantaTroSubscriptionTimeFrameEnd, "lantaTroSubscriptionTimeFrameEnd");
        this.subscriptionId = lantaTroSubscriptionId;
        this.timeFrameStart = lantaTroSubscriptionTimeFrameStart;
        this.timeFrameEnd = lantaTroSubscriptionTimeFrameEnd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LantaTroSubscriptionTimeFrame)) {
            return false;
        }
        var that = (LantaTroSubscriptionTimeFrame) other;
        // LocalTime equality is by value, so two frames built from separately created but equal
        // times are equal.
        if (!Intrinsics.areEqual(this.subscriptionId, that.subscriptionId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.timeFrameStart, that.timeFrameStart)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.timeFrameEnd, that.timeFrameEnd);
        }
    }

    public final int hashCode() {
        // With subscription hash h, start hash s and end hash e, the result is (h*31 + s)*31 + e,
        // computed in wrapping int arithmetic.
        var result = this.subscriptionId.hashCode() * 31;
        result = (result + this.timeFrameStart.hashCode()) * 31;
        return result + this.timeFrameEnd.hashCode();
    }

    public final String toString() {
        // After trimMargin, the output is a 'LantaTroSubscriptionTimeFrame [' line, three indented
        // field lines showing the LocalTime values' own text, and a closing ']'.
        return StringsKt.trimMargin(
                (new StringBuilder())
                        .append("\n  |LantaTroSubscriptionTimeFrame [\n  |  lantaTroSubscriptionId: ")
                        .append(this.subscriptionId)
                        .append("\n  |  lantaTroSubscriptionTimeFrameStart: ")
                        .append(this.timeFrameStart)
                        .append("\n  |  lantaTroSubscriptionTimeFrameEnd: ")
                        .append(this.timeFrameEnd)
                        .append("\n  |]\n  ")
                        .toString(), "|");
    }

    public final String subscriptionId;

    public final LocalTime timeFrameStart;

    public final LocalTime timeFrameEnd;
}
