package de.rendavia.mticket.model.ticket;

/**
 * The body of a ticket claim: the purchase to move to this device.
 */
public class TicketRequestModel {

    private String purchaseId;

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }
}
