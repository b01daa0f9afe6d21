package de.rendavia.mticket.model.ticket;

/**
 * The time since the begin of the ticket state, counting up in a ticket header (format: a
 * SimpleDateFormat pattern for the elapsed time).
 */
public class TicketHeaderCountdown extends TicketHeaderText {

    private String format = "HH:mm:ss";

    public String getFormat() {
        return format;
    }
}
