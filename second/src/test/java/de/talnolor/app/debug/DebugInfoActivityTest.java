/*
 * Opens DebugInfoActivity and expects four tabs. It then selects the third tab and checks two
 * things: the pager followed the selection, and some fragment's page starts with "Version" and
 * contains BuildConfig.VERSION_NAME.
 */
package de.talnolor.app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.talnolor.android.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The debug info shows the app's log, runtime, build and libraries in tabs. */
@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    @Test
    public void buildTabShowsTheVersion() {
        DebugInfoActivity activity = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findCachedViewById(de.talnolor.android.R.id.tabs_debug_info);
        assertEquals(4, tabs.getTabCount());

        tabs.getTabAt(2).select();
        // The looper is drained so that the pager change and the page views caused by the
        // selection exist before they are read.
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) activity.findCachedViewById(de.talnolor.android.R.id.pager_debug_info);
        assertEquals(2, pager.getCurrentItem());
        // Other pages' fragments can be attached too, so the build page is found by its text
        // rather than by position. Each fragment view is cast to a ViewGroup whose first child may
        // be the TextView.
        TextView page = activity.getSupportFragmentManager().getFragments().stream()
                .map(f -> ((android.view.ViewGroup) f.getView()).getChildAt(0))
                .filter(v -> v instanceof TextView).map(v -> (TextView) v)
                .filter(t -> t.getText().toString().startsWith("Version")).findFirst().get();
        assertTrue(page.getText().toString().contains(BuildConfig.VERSION_NAME));
    }
}
