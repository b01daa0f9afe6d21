/*
 * Moves the image between a start and an end point given as fractions of the parent's size, going
 * there and back for as long as it is shown.
 */
package de.rendavia.mticket.view.ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsLinear;

/**
 * A header image moving back and forth between two points (fractions of the view).
 */
public class LinearAnimationView extends AnimationView {

    public LinearAnimationView(Context context) {
        super(context);
    }

    public void setParams(TicketHeaderAnimationParamsLinear params, Drawable drawable) {
        // With RELATIVE_TO_PARENT, fromX 0 and toX 0.5 on a 400 px wide parent move the image 200
        // px to the right.
        TranslateAnimation move = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, params.getFromX(), Animation.RELATIVE_TO_PARENT, params.getToX(),
                Animation.RELATIVE_TO_PARENT, params.getFromY(), Animation.RELATIVE_TO_PARENT, params.getToY());
        // REVERSE runs every second cycle backwards, so the image swings back instead of jumping
        // to its start.
        start(drawable, move, params.getDuration(), Animation.REVERSE);
    }
}
