package de.rendavia.mticket.model.ticket;

/**
 * Round the view's centre at radius percent of its smaller side.
 */
public class TicketHeaderAnimationParamsCircular extends TicketHeaderAnimationParams {

    private float radius;

    public float getRadius() {
        return radius;
    }
}
