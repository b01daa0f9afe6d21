/*
 * Switches the log details pager to the selected tab's position, so tab 0 shows the request and
 * tab 1 the response, the order LogDetailsPagerAdapter uses.
 */
package app.core.ui.debug;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.talnolor.app.debug.LogDetailsActivity;

/**
 * Shows the page (request, response) of the tab the user selected.
 */
public class LogDetailsTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final LogDetailsActivity activity;

    public LogDetailsTabSelectedListener(LogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager pager = (ViewPager) activity.findCachedViewById(de.talnolor.android.R.id.pager_log_details_view);
        // If findCachedViewById returns no pager, the selection is ignored; reselecting or leaving
        // a tab does nothing.
        if (pager != null) {
            pager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
