package app.core.ui.view;

import de.talnolor.ui.view.HorizontalSwipeLayout;

/**
 * Tells the swipe listener of a {@link HorizontalSwipeLayout} that its top view was swiped, and
 * lets the layout post the next notice.
 */
public class SwipeCallbackRunnable implements Runnable {

    public final HorizontalSwipeLayout view;

    public SwipeCallbackRunnable(HorizontalSwipeLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.callbackPending.set(false);
        if (view.swipeListener != null) {
            view.swipeListener.onSwiped(view);
        }
    }
}
