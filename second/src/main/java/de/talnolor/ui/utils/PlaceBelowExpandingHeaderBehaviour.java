package de.talnolor.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.talnolor.ui.view.ExpandableHeaderView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * This CoordinatorLayout Behaviour allows additional content to be placed below {@link ExpandableHeaderView ExpandableHeaderViews},
 * in the space not occupied by these components.
 */
public class PlaceBelowExpandingHeaderBehaviour extends CoordinatorLayout.Behavior {

    /**
     * Identity-based set, so each header view is held once regardless of its equals(); it is
     * filled as CoordinatorLayout asks layoutDependsOn.
     */
    public Set<ExpandableHeaderView> headers = Collections.newSetFromMap(new IdentityHashMap<ExpandableHeaderView, Boolean>());

    public PlaceBelowExpandingHeaderBehaviour() {
    }

    public PlaceBelowExpandingHeaderBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (dependency instanceof ExpandableHeaderView) {
            headers.add((ExpandableHeaderView) dependency);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves the child view below the visible headers.
     *
     * @param child the view to place below all headers.
     * @return the new top of the child view.
     */
    public final int stackBelowHeaders(View child) {
        int bottomOfHeaders = 0;
        for (ExpandableHeaderView header : this.headers) {
            if (header.getVisibility() == View.GONE) {
                continue;
            }
            // Takes the header's visual bottom (top plus translation plus current height) rather
            // than its laid-out bottom, so the child follows an animating or partly collapsed
            // header.
            int visualBottom = (int) (header.getTop() + header.getTranslationY() + header.getCurrentHeight());
            if (visualBottom > bottomOfHeaders) {
                bottomOfHeaders = visualBottom;
            }
        }

        // Moves the child only when its top differs, avoiding a needless offset on every dependent
        // change.
        if (child.getTop() != bottomOfHeaders) {
            child.offsetTopAndBottom(bottomOfHeaders - child.getTop());
        }

        return bottomOfHeaders;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        stackBelowHeaders(child);
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // REM: other views (here these are the headers) are laid out before this view. Therefore we can assume their layout as done

        int bottomOfHeaders = stackBelowHeaders(child);

        // Largest min height among visible headers; the child is sized as if headers were fully
        // collapsed so it need not be re-measured while they resize.
        int availableHeight = 0;
        // find out amount of top padding
        for (ExpandableHeaderView header : this.headers) {
            if (header.getVisibility() == View.GONE) {
                continue;
            }
            if (header.getMinHeight() > availableHeight) {
                availableHeight = header.getMinHeight();
            }
        }

        // set the max size of the view
        child.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight() - availableHeight, View.MeasureSpec.EXACTLY));
        // layout the view in the available space.
        child.layout(0, bottomOfHeaders, parent.getWidth(), parent.getHeight() + bottomOfHeaders - availableHeight);

        // Returning true stops CoordinatorLayout from applying its default layout to the child.
        return true; // we only do our custom layout
    }
}
