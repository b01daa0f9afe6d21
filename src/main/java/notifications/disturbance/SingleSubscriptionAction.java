/*
 * Subscription action that pairs one subscription with exactly one station sequence. Both parts
 * must be non-null and together decide equals, hashCode and toString. SubscriptionActionEffect
 * reads both fields to call its handler.
 */
package notifications.disturbance;

import app.util.StationSequence;

import disturbance.LantaTroSubscription;

import kotlin.jvm.internal.Intrinsics;

public final class SingleSubscriptionAction extends SubscriptionAction {
    public final LantaTroSubscription lantaTroSubscription;
    public final StationSequence stationSequence;

    public SingleSubscriptionAction(LantaTroSubscription lantaTroSubscription, StationSequence stationSequence) {
        super();
        Intrinsics.checkNotNullParameter(lantaTroSubscription, "lantaTroSubscription");
        // Both checks run before any field is assigned, so the constructor throws before storing
        // either value.
        Intrinsics.checkNotNullParameter(stationSequence, "stationSequence");
        this.lantaTroSubscription = lantaTroSubscription;
        this.stationSequence = stationSequence;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An IndistinguishableSubscriptionAction or MultipleSubscriptionAction with the same
        // subscription is never equal to this action.
        if (!(obj instanceof SingleSubscriptionAction)) {
            return false;
        }
        SingleSubscriptionAction singleSubscriptionAction = (SingleSubscriptionAction) obj;
        if (!Intrinsics.areEqual(this.lantaTroSubscription, singleSubscriptionAction.lantaTroSubscription) || !Intrinsics.areEqual(this.stationSequence, singleSubscriptionAction.stationSequence)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31 times the subscription hash plus the sequence hash; hashes 4 and 9 give
        // 124 + 9 = 133.
        return this.stationSequence.hashCode() + (this.lantaTroSubscription.hashCode() * 31);
    }

    public final String toString() {
        return "Single(lantaTroSubscription=" + this.lantaTroSubscription + ", stationSequence=" + this.stationSequence + ")";
    }
}
