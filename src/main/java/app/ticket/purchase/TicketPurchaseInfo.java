/*
 * Immutable set of descriptive values for one ticket purchase: name, product id, validity area,
 * start station, payment method, revenue and currency. equals, hashCode and toString all cover the
 * seven fields. The constructor takes six arguments and fills validityArea itself.
 */
package app.ticket.purchase;

import kotlin.jvm.internal.Intrinsics;

public final class TicketPurchaseInfo {

    public final String ticketName;

    public final String productId;

    public final String validityArea;

    public final String startStation;

    public final String paymentMethod;

    public final String revenue;

    public final String currency;

    public TicketPurchaseInfo(String ticketName, String productId, String startStation, String paymentMethod, String revenue, String currency) {
        this.ticketName = ticketName;
        this.productId = productId;
        // validityArea has no constructor argument and is always set to null here. It therefore
        // adds 0 to the hash, and toString prints it as validityArea=null.
        this.validityArea = null;
        this.startStation = startStation;
        this.paymentMethod = paymentMethod;
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketPurchaseInfo)) {
            return false;
        }
        TicketPurchaseInfo ticketPurchaseInfo = (TicketPurchaseInfo) other;
        return Intrinsics.areEqual(this.ticketName, ticketPurchaseInfo.ticketName) && Intrinsics.areEqual(this.productId, ticketPurchaseInfo.productId) && Intrinsics.areEqual(this.validityArea, ticketPurchaseInfo.validityArea) && Intrinsics.areEqual(this.startStation, ticketPurchaseInfo.startStation) && Intrinsics.areEqual(this.paymentMethod, ticketPurchaseInfo.paymentMethod) && Intrinsics.areEqual(this.revenue, ticketPurchaseInfo.revenue) && Intrinsics.areEqual(this.currency, ticketPurchaseInfo.currency);
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the fields in declaration order. Only validityArea and
        // startStation are null-guarded; ticketName, productId, paymentMethod, revenue and
        // currency are dereferenced directly.
        int iHashCode = ((this.ticketName.hashCode() * 31) + this.productId.hashCode()) * 31;
        String str = this.validityArea;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.startStation;
        return ((((((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.paymentMethod.hashCode()) * 31) + this.revenue.hashCode()) * 31) + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        return "TicketPurchaseInfo(ticketName=" + this.ticketName + ", productId=" + this.productId + ", validityArea=" + this.validityArea + ", startStation=" + this.startStation + ", paymentMethod=" + this.paymentMethod + ", revenue=" + this.revenue + ", currency=" + this.currency + ")";
    }
}
