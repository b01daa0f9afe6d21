package de.rendavia.mticket.model.ticket;

/**
 * A plain colour (#RRGGBB or #AARRGGBB) in a ticket header or as a row background.
 */
public class TicketHeaderColor extends TicketHeaderContent {

    private String color;

    public String getColor() {
        return color;
    }
}
