package de.rendavia.mticket.model.ticketlist;

import java.util.List;

/**
 * The body of a ticket download: the purchases whose tickets (meta and template) to send.
 */
public class TicketListQuery {

    private List<String> purchaseIds;
    private boolean anonymous;

    public TicketListQuery(List<String> purchaseIds, boolean anonymous) {
        this.purchaseIds = purchaseIds;
        this.anonymous = anonymous;
    }

    public List<String> getPurchaseIds() {
        return purchaseIds;
    }

    public boolean allowsAnonymous() {
        return anonymous;
    }
}
