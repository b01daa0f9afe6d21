/*
 * Converts the radius from dp to pixels and builds an animation that shifts the image once around
 * a full circle per cycle, starting over from the same point each time.
 */
package de.rendavia.mticket.view.ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsCircular;

/**
 * A header image circling around its place (radius in dp).
 */
public class CircularAnimationView extends AnimationView {

    public CircularAnimationView(Context context) {
        super(context);
    }

    public void setParams(TicketHeaderAnimationParamsCircular params, Drawable drawable) {
        // At 10 dp and density 2 the radius is 20 px.
        final float radius = params.getRadius() * getResources().getDisplayMetrics().density;
        Animation circle = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                // The interpolated time from 0 to 1 maps to one full turn: at 0.25 the angle is
                // π/2, so the shift is (0, radius), straight below the image's place; at 0 it is
                // (radius, 0), to its right.
                double angle = 2 * Math.PI * time;
                t.getMatrix().setTranslate((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)));
            }
        };
        start(drawable, circle, params.getDuration(), Animation.RESTART);
    }
}
