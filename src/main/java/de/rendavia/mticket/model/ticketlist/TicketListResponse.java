package de.rendavia.mticket.model.ticketlist;

import de.rendavia.mticket.model.ticket.TemplateEntry;
import de.rendavia.mticket.model.ticket.TicketData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The answer to a ticket sync: the tickets of the account or device by purchase id (meta only, or
 * with template) and the purchase ids that are no longer the device's.
 */
public class TicketListResponse {

    private Map<String, TicketData> tickets;
    private List<String> removed;
    private List<TemplateEntry> colorTemplates;

    public Map<String, TicketData> getTickets() {
        return tickets == null ? Collections.<String, TicketData>emptyMap() : tickets;
    }

    public List<String> getRemoved() {
        return removed == null ? Collections.<String>emptyList() : removed;
    }

    /**
     * The colour templates of the coming weeks; null when the shop sends none.
     */
    public List<TemplateEntry> getColorTemplates() {
        return colorTemplates;
    }
}
