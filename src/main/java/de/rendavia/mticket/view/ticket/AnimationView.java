/*
 * Holds one image in a frame and keeps it moving; subclasses build the movement and hand it to
 * start with the drawable, a duration and a repeat mode.
 */
package de.rendavia.mticket.view.ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A moving image of a ticket header (a live ticket's animation): the image and its endless
 * movement.
 */
public abstract class AnimationView extends FrameLayout {

    protected final ImageView image;

    AnimationView(Context context) {
        super(context);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A duration of zero or less falls back to 2000 ms per cycle, and the infinite repeat count
     * keeps the image moving while it is shown.
     */
    void start(Drawable drawable, Animation animation, long duration, int repeatMode) {
        image.setImageDrawable(drawable);
        animation.setDuration(duration > 0 ? duration : 2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(repeatMode);
        image.startAnimation(animation);
    }
}
