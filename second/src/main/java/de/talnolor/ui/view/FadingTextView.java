/*
 * A text view that paints a drawable over its bottom strip whenever its laid-out text is taller
 * than the view, so cut-off text appears to fade out. The overlay is taken from attribute 1 or,
 * without it, built as a top-to-bottom gradient of two attribute colours, and its height comes
 * from attribute 2. onLayout sizes the overlay, onDraw paints it after the text, and the state
 * overrides keep a stateful overlay in step with the view.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.talnolor.android.R;

public final class FadingTextView extends AppCompatTextView {

    public Drawable overlayDrawable;

    public int overlayHeight;

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingTextView, 0, 0);

        Drawable overlayDrawable;
        if (a.hasValue(1)) {
            overlayDrawable = a.getDrawable(1);
        } else {
            // Missing colours default to 0, a fully transparent colour.
            int startColor = a.getColor(3, 0);
            int endColor = a.getColor(0, 0);
            overlayDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        }

        unscheduleDrawable(overlayDrawable);
        // The callback lets the drawable ask this view to redraw or schedule its animations.
        overlayDrawable.setCallback(this);

        if (overlayDrawable.isStateful()) {
            overlayDrawable.setState(getDrawableState());
        }

        this.overlayDrawable = overlayDrawable;

        this.overlayHeight = a.getDimensionPixelSize(2, 0);

        a.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.overlayDrawable.isStateful() && this.overlayDrawable.setState(this.getDrawableState())) {
            invalidate();
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.overlayDrawable.jumpToCurrentState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: text laid out 120 px high in an 80 px view draws the overlay; text that fits
        // does not.
        if (getLayout().getHeight() > getHeight()) {
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With height 80 and overlayHeight 24 the bounds span 56 to 80; the default height 0 gives
        // empty bounds.
        this.overlayDrawable.setBounds(0, this.getHeight() - this.overlayHeight, this.getWidth(), this.getHeight());
    }
}
