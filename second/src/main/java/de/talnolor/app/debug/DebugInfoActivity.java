package de.talnolor.app.debug;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.talnolor.android.R;

import app.core.ui.debug.DebugInfoPagerAdapter;
import app.core.ui.debug.DebugInfoTabSelectedListener;

import java.util.HashMap;

/**
 * An activity for showing debug info about the current application running on this device.
 */
public final class DebugInfoActivity extends AppCompatActivity {
    /**
     * Maps view ids to views; filled lazily by findCachedViewById and never cleared, so it
     * holds views for the activity's lifetime.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.haf_activity_debuginfo);

        final TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tabs_debug_info);
        if (tabLayout != null) {
            // Create the tabs
            tabLayout.addTab(
                    tabLayout.newTab().setText(de.talnolor.common.R.string.haf_debuginfo_logging));
            tabLayout.addTab(
                    tabLayout.newTab().setText(de.talnolor.common.R.string.haf_debuginfo_runtime));
            tabLayout.addTab(
                    tabLayout.newTab().setText(de.talnolor.common.R.string.haf_debuginfo_build_info));
            tabLayout.addTab(
                    tabLayout.newTab().setText(de.talnolor.common.R.string.haf_debuginfo_lib_versions));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Get the ViewPager and set its Adapter so it sets up the Fragments
            final ViewPager viewPager = (ViewPager) findCachedViewById(R.id.pager_debug_info);
            // The adapter is set only when the tab layout exists; without the tab layout the pager
            // stays without pages.
            if (viewPager != null) {
                // Create an adapter that knows which fragment should be shown on each page
                final DebugInfoPagerAdapter adapter = new DebugInfoPagerAdapter(getSupportFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this);
                viewPager.setAdapter(adapter);
            }
        }

        // Give the TabLayout the ViewPager
        final ViewPager viewPager = (ViewPager) findCachedViewById(R.id.pager_debug_info);
        if (viewPager != null) {
            // Passing a null tabLayout here is possible when the layout lacks the tabs view.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }

        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new DebugInfoTabSelectedListener(this));
        }
    }

    /**
     * Returns the view for the id, looking it up once and reusing it afterwards. A null lookup
     * result is stored too, but since a null hit is treated as a miss, a missing view is searched
     * again on every call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
