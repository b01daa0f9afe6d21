/*
 * Purchase state holding the purchased tickets as an untyped List.
 */
package app.purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccess extends PurchaseState {
    public final List purchasedTickets;

    public PurchaseSuccess(List list) {
        this.purchasedTickets = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseSuccess)) {
            return false;
        }
        // Equality follows the List contract: the same elements in the same order, whatever the
        // list implementation.
        return Intrinsics.areEqual(this.purchasedTickets, ((PurchaseSuccess) obj).purchasedTickets);
    }

    @Override
    public final int hashCode() {
        return this.purchasedTickets.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(purchasedTickets=" + this.purchasedTickets + ")";
    }
}
