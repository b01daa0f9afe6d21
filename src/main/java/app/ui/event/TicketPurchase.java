/*
 * TicketPurchaseAction wrapping a non-null TicketPurchaseInfo in a final field, and passing
 * equality, hashing and text on to that object.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import app.ticket.purchase.TicketPurchaseInfo;

public final class TicketPurchase implements TicketPurchaseAction {
    public final TicketPurchaseInfo ticketPurchaseInfo;

    public TicketPurchase(TicketPurchaseInfo ticketPurchaseInfo) {
        // Throws on null, so hashCode can call ticketPurchaseInfo.hashCode without a check.
        Intrinsics.checkNotNullParameter(ticketPurchaseInfo, "ticketPurchaseInfo");
        this.ticketPurchaseInfo = ticketPurchaseInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketPurchase)) return false;
        TicketPurchase that = (TicketPurchase) o;
        if (!Intrinsics.areEqual(this.ticketPurchaseInfo, that.ticketPurchaseInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal events share a hash only if TicketPurchaseInfo keeps its own equals and hashCode
        // consistent.
        return ticketPurchaseInfo.hashCode();
    }

    @Override
    public String toString() {
        return "TicketPurchase(ticketPurchaseInfo=" + ticketPurchaseInfo + ")";
    }
}
