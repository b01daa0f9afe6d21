package de.rendavia.mticket.model.ticketlist;

import java.util.List;

/**
 * The body of a ticket sync: the purchases this device holds (with the time of their meta), so
 * that the shop answers what is new or changed and which ones are gone.
 */
public class TicketListParams {

    private List<String> purchaseIds;
    private boolean anonymous;

    public TicketListParams(List<String> purchaseIds, boolean anonymous) {
        this.purchaseIds = purchaseIds;
        this.anonymous = anonymous;
    }

    public List<String> getPurchaseIds() {
        return purchaseIds;
    }

    /**
     * A device without an account syncs the tickets bought on it anonymously.
     */
    public boolean allowsAnonymous() {
        return anonymous;
    }
}
