/*
 * Subscription action pairing one subscription with a list of station sequences; the pair decides
 * equality, hash and text.
 */
package notifications.disturbance;

import disturbance.LantaTroSubscription;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultipleSubscriptionAction extends SubscriptionAction {
    public final LantaTroSubscription lantaTroSubscription;
    public final List stationSequences;

    public MultipleSubscriptionAction(LantaTroSubscription lantaTroSubscription, List list) {
        super();
        // Only the subscription is checked for null; the list reference is stored as given.
        Intrinsics.checkNotNullParameter(lantaTroSubscription, "lantaTroSubscription");
        this.lantaTroSubscription = lantaTroSubscription;
        this.stationSequences = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultipleSubscriptionAction)) {
            return false;
        }
        MultipleSubscriptionAction multipleSubscriptionAction = (MultipleSubscriptionAction) obj;
        // Under the List contract lists compare element by element in order, so the same sequences
        // in another order make a different action.
        if (!Intrinsics.areEqual(this.lantaTroSubscription, multipleSubscriptionAction.lantaTroSubscription) || !Intrinsics.areEqual(this.stationSequences, multipleSubscriptionAction.stationSequences)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls the list's hashCode directly, so the list must be non-null whenever this action is
        // hashed; a subscription hash of 2 and a list hash of 5 give 2 × 31 + 5 = 67.
        return this.stationSequences.hashCode() + (this.lantaTroSubscription.hashCode() * 31);
    }

    public final String toString() {
        return "Multiple(lantaTroSubscription=" + this.lantaTroSubscription + ", stationSequences=" + this.stationSequences + ")";
    }
}
