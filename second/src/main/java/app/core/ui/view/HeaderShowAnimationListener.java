package app.core.ui.view;

import android.animation.ValueAnimator;

import de.talnolor.ui.view.ExpandableHeaderView;

/**
 * While an {@link ExpandableHeaderView} slides in, lets the views placed below it follow.
 */
public class HeaderShowAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExpandableHeaderView view;

    public HeaderShowAnimationListener(ExpandableHeaderView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.notifyCoordinator();
    }
}
