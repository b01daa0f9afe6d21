package de.rendavia.mticket.model.ticket;

import java.util.Collections;
import java.util.List;

/**
 * A gradient of one to three colours, horizontal or vertical.
 */
public class TicketHeaderGradient extends TicketHeaderContent {

    private List<String> colors;
    private String orientation = "vertical";

    public List<String> getColors() {
        return colors == null ? Collections.<String>emptyList() : colors;
    }

    public String getOrientation() {
        return orientation == null ? "vertical" : orientation;
    }
}
