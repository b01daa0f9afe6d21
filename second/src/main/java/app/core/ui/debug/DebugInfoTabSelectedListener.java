/*
 * Keeps the debug info pager on the page of the selected tab, which relies on tab positions
 * matching page indices.
 */
package app.core.ui.debug;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.talnolor.app.debug.DebugInfoActivity;

/**
 * Shows the page of the tab the user selected.
 */
public class DebugInfoTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final DebugInfoActivity activity;

    public DebugInfoTabSelectedListener(DebugInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager pager = (ViewPager) activity.findCachedViewById(de.talnolor.android.R.id.pager_debug_info);
        // If findCachedViewById finds no pager there is nothing to switch, so the selection is
        // ignored.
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
