package app.core.ui.view;

import android.animation.ValueAnimator;

import de.talnolor.ui.view.ExpandableHeaderView;

/**
 * While an {@link ExpandableHeaderView} slides out, lets the views placed below it follow.
 */
public class HeaderHideAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExpandableHeaderView view;

    public HeaderHideAnimationListener(ExpandableHeaderView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.notifyCoordinator();
    }
}
