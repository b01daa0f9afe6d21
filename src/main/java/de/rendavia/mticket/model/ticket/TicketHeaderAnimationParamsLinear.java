package de.rendavia.mticket.model.ticket;

/**
 * Back and forth between two points, in percent of the view (0..100).
 */
public class TicketHeaderAnimationParamsLinear extends TicketHeaderAnimationParams {

    private float fromX;
    private float fromY;
    private float toX = 100;
    private float toY;

    public float getFromX() {
        return fromX;
    }

    public float getFromY() {
        return fromY;
    }

    public float getToX() {
        return toX;
    }

    public float getToY() {
        return toY;
    }
}
