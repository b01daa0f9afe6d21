package de.rendavia.mticket.model.ticket;

/**
 * A running clock (hours, minutes, seconds) in the given colour.
 */
public class TicketHeaderClock extends TicketHeaderContent {

    private String color = "#000000";

    public String getColor() {
        return color;
    }
}
