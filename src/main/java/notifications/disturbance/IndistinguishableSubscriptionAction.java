/*
 * Subscription action carrying a lone subscription and no station sequence, unlike the single and
 * multiple variants; it compares, hashes and prints by that subscription.
 */
package notifications.disturbance;

import disturbance.LantaTroSubscription;

import kotlin.jvm.internal.Intrinsics;

public final class IndistinguishableSubscriptionAction extends SubscriptionAction {
    public final LantaTroSubscription lantaTroSubscription;

    public IndistinguishableSubscriptionAction(LantaTroSubscription lantaTroSubscription) {
        super();
        // The null check lets hashCode call the subscription's hashCode directly.
        Intrinsics.checkNotNullParameter(lantaTroSubscription, "lantaTroSubscription");
        this.lantaTroSubscription = lantaTroSubscription;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndistinguishableSubscriptionAction)) {
            return false;
        }
        // Equal subscriptions make equal actions; the same subscription inside a
        // SingleSubscriptionAction still compares unequal because of the type test above.
        if (!Intrinsics.areEqual(this.lantaTroSubscription, ((IndistinguishableSubscriptionAction) obj).lantaTroSubscription)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.lantaTroSubscription.hashCode();
    }

    public final String toString() {
        return "Indistinguishable(lantaTroSubscription=" + this.lantaTroSubscription + ")";
    }
}
