package de.rendavia.mticket.model.ticket;

import java.util.Collections;
import java.util.List;

/**
 * A row of a ticket header: its height (dp), an optional background and the elements side by side,
 * whose widths (percent) add up to 100.
 */
public class TicketHeaderRow {

    private int height;
    private TicketHeaderContent background;
    private List<TicketHeaderContent> columns;

    public int getHeight() {
        return height;
    }

    public TicketHeaderContent getBackground() {
        return background;
    }

    public List<TicketHeaderContent> getColumns() {
        return columns == null ? Collections.<TicketHeaderContent>emptyList() : columns;
    }
}
