/*
 * Immutable record of one purchased ticket: its id, status, name, type, start station, validity
 * window and purchase time. The constructor stores all eight values without any checks. equals
 * compares them with null-tolerant areEqual; hashCode and toString walk them in the same order.
 */
package app.ticket.purchase;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class PurchasedTicket {
    public static final int VERSION = 0;

    public final String purchaseId;

    public final TicketStatus status;

    public final String name;

    public final String type;

    public final String startStation;

    /**
     * Start of validity. hashCode dereferences it without a guard.
     */
    public final LocalDateTime validityBegin;

    /**
     * End of validity. hashCode accepts null here, adding 0 in its place.
     */
    public final LocalDateTime validityEnd;

    public final LocalDateTime purchaseDateTime;

    public PurchasedTicket(String purchaseId, TicketStatus status, String name, String type, String startStation, LocalDateTime validityBegin, LocalDateTime validityEnd, LocalDateTime purchaseDateTime) {
        this.purchaseId = purchaseId;
        this.status = status;
        this.name = name;
        this.type = type;
        this.startStation = startStation;
        this.validityBegin = validityBegin;
        this.validityEnd = validityEnd;
        this.purchaseDateTime = purchaseDateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasedTicket)) {
            return false;
        }
        PurchasedTicket purchasedTicket = (PurchasedTicket) other;
        return Intrinsics.areEqual(this.purchaseId, purchasedTicket.purchaseId) && Intrinsics.areEqual(this.status, purchasedTicket.status) && Intrinsics.areEqual(this.name, purchasedTicket.name) && Intrinsics.areEqual(this.type, purchasedTicket.type) && Intrinsics.areEqual(this.startStation, purchasedTicket.startStation) && Intrinsics.areEqual(this.validityBegin, purchasedTicket.validityBegin) && Intrinsics.areEqual(this.validityEnd, purchasedTicket.validityEnd) && Intrinsics.areEqual(this.purchaseDateTime, purchasedTicket.purchaseDateTime);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, and a
        // null type adds 0. For two fields hashing to 2 and 5 the chain gives 2*31+5 = 67. int
        // overflow simply wraps around.
        int iHashCode = ((((((this.purchaseId.hashCode() * 31) + this.status.hashCode()) * 31) + this.name.hashCode()) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31;
        String str = this.startStation;
        int iHashCode2 = (((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.validityBegin.hashCode()) * 31;
        LocalDateTime localDateTime = this.validityEnd;
        return ((iHashCode2 + (localDateTime != null ? localDateTime.hashCode() : 0)) * 31) + this.purchaseDateTime.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasedTicket(purchaseId=" + this.purchaseId + ", status=" + this.status + ", name=" + this.name + ", type=" + this.type + ", startStation=" + this.startStation + ", validityBegin=" + this.validityBegin + ", validityEnd=" + this.validityEnd + ", purchaseDateTime=" + this.purchaseDateTime + ")";
    }
}
