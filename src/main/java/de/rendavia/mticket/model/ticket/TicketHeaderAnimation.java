package de.rendavia.mticket.model.ticket;

/**
 * An image that moves: along a line or on a circle (params).
 */
public class TicketHeaderAnimation extends TicketHeaderImage {

    private TicketHeaderAnimationParams params;

    public TicketHeaderAnimationParams getParams() {
        return params;
    }
}
