/*
 * A sliding-up panel layout that declines touch gestures starting on a filler view, so the panel
 * does not react to them.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

import app.core.util.BaseViewUtils;

public class FillerViewSlidingUpPanelLayout extends SlidingUpPanelLayout {
    public FillerViewSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Raw screen coordinates are used to find the view under the finger; returning false
            // on ACTION_DOWN means this layout does not claim the gesture.
            View v = BaseViewUtils.findViewAt(this, (int) event.getRawX(), (int) event.getRawY());
            if (v instanceof ViewPagerSlidingPanelFillerView) {
                return false;
            }

        }

        return super.onTouchEvent(event);
    }
}
