/*
 * Action that carries the subscription it concerns; equality, hash and text are all derived from
 * that one non-null subscription.
 */
package notifications.disturbance;

import disturbance.LantaTroSubscription;

import kotlin.jvm.internal.Intrinsics;

public final class DeletedAlarmAction extends LantaTroAction2 {
    public final LantaTroSubscription lantaTro;

    public DeletedAlarmAction(LantaTroSubscription lantaTro) {
        super();
        // Rejecting null here keeps hashCode below from failing on a missing subscription.
        Intrinsics.checkNotNullParameter(lantaTro, "lantaTro");
        this.lantaTro = lantaTro;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletedAlarmAction)) {
            return false;
        }
        // Two such actions match when their subscriptions are equal by the subscription's own
        // equals.
        if (!Intrinsics.areEqual(this.lantaTro, ((DeletedAlarmAction) obj).lantaTro)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.lantaTro.hashCode();
    }

    public final String toString() {
        return "Deleted(lantaTro=" + this.lantaTro + ")";
    }
}
