/*
 * Text view that reports every touch as unhandled, so touch events go on to its parent instead of
 * being handled by the text view itself.
 */
package de.talnolor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public final class PassiveTextView extends AppCompatTextView {
    public PassiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Never consume touch events
        return false;
    }
}
