package app.core.ui.view;

import de.talnolor.ui.view.HorizontalSwipeLayout;

/**
 * Applies a change of {@link HorizontalSwipeLayout#swipeEnabled} after layout: the open and closed
 * positions are worked out again, and with swiping off a swiped-open top view goes back to rest.
 */
public class SwipeEnabledRunnable implements Runnable {

    public final HorizontalSwipeLayout view;

    public SwipeEnabledRunnable(HorizontalSwipeLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.swipeView == null || view.dragHelper == null) {
            return;
        }
        view.updateRects();
        if (!view.swipeEnabled) {
            view.settleToRest();
        }
    }
}
