/*
 * A FailedState holding an AidaSubscription, which may be null, with equality, hashing and text
 * based on it.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import aida.AidaSubscription;

public final class RemovedState extends FailedState {
    public final AidaSubscription subscription;

    public RemovedState(AidaSubscription aidaSubscription) {
        this.subscription = aidaSubscription;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemovedState)) {
            return false;
        }

        RemovedState removedState = (RemovedState) other;
        // areEqual accepts nulls, so two states with null subscriptions are equal.
        return Intrinsics.areEqual(this.subscription, removedState.subscription);
    }

    @Override
    public final int hashCode() {
        AidaSubscription aidaSubscription = this.subscription;
        // A null subscription hashes to 0, which keeps hashCode consistent with the null-tolerant
        // equals.
        return aidaSubscription == null ? 0 : aidaSubscription.hashCode();
    }

    @Override
    public final String toString() {
        return "Removed(subscription=" + this.subscription + ")";
    }
}
