package de.talnolor.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.app.ui.view.ExpandingHeader;

/**
 * This CoordinatorLayout behavior collapses or expands an expanding header while nested content is scrolled.
 */
public class ExpandBehaviour extends CoordinatorLayout.Behavior {

    /**
     * Sign of the last dy seen in pre-scroll; positive means content moved up, and
     * onStopNestedScroll uses it to choose collapse or expand.
     */
    public int lastScrollDy;

    public ExpandBehaviour() {
    }

    public ExpandBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        return true; // always observe nested scrolling
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Views other than ExpandingHeader are ignored, so nothing is consumed for them.
        if (!(child instanceof ExpandingHeader)) {
            return;
        }

        // if we ourself are scrolling up, we want
        // to make the header collapse first.
        this.lastScrollDy = dy;

        ExpandingHeader header = (ExpandingHeader) child;
        if (dy > 0 && header.getCurrentHeight() > header.getMinHeight()) {
            int initialHeight = header.getCurrentHeight();

            // Collapses by at most a fifth of the remaining collapsible height per event, so the
            // header shrinks gradually. Example: current 300, min 100, dy 80 gives min(40, 80) =
            // 40.
            int resultDeltaY = (int) Math.min((initialHeight - header.getMinHeight()) * 0.2f, dy); // amount to scroll
            header.setCurrentHeight(header.getCurrentHeight() - resultDeltaY);
            coordinatorLayout.dispatchDependentViewsChanged(child);

            // Measured after the set call rather than taken from resultDeltaY, so consumed matches
            // the height actually applied.
            int delta = initialHeight - header.getCurrentHeight(); // actual change in height

            // consume this change in scrolling
            consumed[1] = delta;
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!(child instanceof ExpandingHeader)) {
            return;
        }
        ExpandingHeader header = (ExpandingHeader) child;
        // Negative unconsumed dy means the content could not scroll further down, so the leftover
        // is used to grow the header, capped at its max height.
        if (dyUnconsumed < 0 && header.getCurrentHeight() < header.getMaxHeight()) {
            // if there is any change left, then some of the content is already at the end.
            // enlarge the header, so that the content is moved up.
            int delta = Math.min(header.getMaxHeight() - header.getCurrentHeight(), -dyUnconsumed);
            header.setCurrentHeight(header.getCurrentHeight() + delta);
            coordinatorLayout.dispatchDependentViewsChanged(child);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        if (!(child instanceof ExpandingHeader)) {
            return;
        }
        ExpandingHeader header = ((ExpandingHeader) child);
        // Only a header left between min and max is snapped; one fully collapsed or expanded is
        // left alone.
        if (header.getCurrentHeight() > header.getMinHeight() && header.getCurrentHeight() < header.getMaxHeight()) {
            if (this.lastScrollDy > 0) {
                header.collapse();
            } else {
                header.expand();
            }
        }
    }
}
