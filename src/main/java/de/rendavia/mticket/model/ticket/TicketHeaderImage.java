package de.rendavia.mticket.model.ticket;

/**
 * An image in a ticket header; key names it (a drawable id, or for accelerators a key of the
 * header template's image map).
 */
public class TicketHeaderImage extends TicketHeaderContent {

    private String key;

    public String getKey() {
        return key;
    }
}
