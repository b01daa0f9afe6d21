package de.rendavia.mticket.model.ticket;

/**
 * A text label with a value under it (e.g. "Zone" / "AB"), sized to the row.
 */
public class TicketHeaderElement extends TicketHeaderText {

    private String label;

    public String getLabel() {
        return label;
    }
}
