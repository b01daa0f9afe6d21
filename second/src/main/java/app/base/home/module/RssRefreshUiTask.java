package app.base.home.module;

import app.core.util.BaseViewUtils;
import de.talnolor.android.R;
import de.talnolor.home.view.HomeModuleRssView;

/**
 * Shows the progress of the RSS home module while its feed loads (on the main thread).
 */
public class RssRefreshUiTask implements Runnable {

    public final HomeModuleRssView view;

    public RssRefreshUiTask(HomeModuleRssView view) {
        this.view = view;
    }

    @Override
    public void run() {
        BaseViewUtils.setVisible(view.findViewById(R.id.home_module_progress), true);
    }
}
