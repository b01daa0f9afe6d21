package app.core.ui.view;

import android.view.View;

import de.talnolor.ui.view.ExpandView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of an {@link ExpandView} again (on the main thread) after its content or its
 * state changed: below its wrapper the leading views, which always show, and while it is expanded
 * the trailing views, with dividers as its modes say.
 */
public class ExpandViewRefreshTask implements Runnable {

    public final ExpandView view;

    public ExpandViewRefreshTask(ExpandView view) {
        this.view = view;
    }

    @Override
    public void run() {
        synchronized (view) {
            if (view.contentProvider == null) {
                return;
            }
            int keep = view.contentView != null ? view.indexOfChild(view.contentView) + 1 : 0;
            while (view.getChildCount() > keep) {
                view.removeViewAt(keep);
            }
            view.leadingViews = view.contentProvider.getLeadingViews(view);
            view.trailingViews = view.expanded ? view.contentProvider.getTrailingViews(view) : null;
            List<View> shown = new ArrayList<>();
            if (view.leadingViews != null) {
                shown.addAll(view.leadingViews);
            }
            if (view.trailingViews != null) {
                shown.addAll(view.trailingViews);
            }
            view.addChildrenWithDividers(shown);
            view.updateClickListeners();
        }
    }
}
