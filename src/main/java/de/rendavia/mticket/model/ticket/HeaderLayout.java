package de.rendavia.mticket.model.ticket;

import java.util.List;

/**
 * The header of a ticket in one state: the primary and secondary colour, a background element and
 * rows of header elements. Unset parts are taken from the ticket's global layout.
 */
public class HeaderLayout {

    private String primary;
    private String secondary;
    private TicketHeaderContent background;
    private List<TicketHeaderRow> rows;

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public TicketHeaderContent getBackground() {
        return background;
    }

    public List<TicketHeaderRow> getRows() {
        return rows;
    }
}
