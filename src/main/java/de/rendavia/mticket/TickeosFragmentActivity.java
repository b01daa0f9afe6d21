/*
 * Base activity for the library screens: onCreate picks one of four layouts by which handlers
 * TickeosLibrary returns (drawer, tab bar, both or neither), then adds the toolbar, drawer and tab
 * bar and creates the fragment navigator and container view over tickeos_fragment_container.
 * onCreate also installs a crash handler, enables WebView cookies and makes the network manager's
 * cookie store the process-wide CookieHandler; onPause flushes that store. The drawer toggle built
 * in addDrawerLayout is shared with onConfigurationChanged, onPostCreate and
 * onOptionsItemSelected, and each of them skips it when it is null. Subclasses should send back
 * presses through onDrawerBackPressed so that an open drawer closes first.
 */
package de.rendavia.mticket;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.network.NetworkCookieStore;
import de.rendavia.mticket.network.NetworkManager;

import java.net.CookieHandler;

public abstract class TickeosFragmentActivity extends AppCompatActivity {
    /**
     * Both fields are null until onCreate assigns them, so subclasses can use them only after
     * super.onCreate.
     */
    protected FragmentNavigator navigator;
    protected de.rendavia.mticket.view.FragmentContainerView viewController;
    /**
     * Set only when a drawer handler exists and that handler returns a toggle; every use checks it
     * for null.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Stays null unless addDrawerLayout ran, which onDrawerBackPressed relies on.
     */
    private androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * Needs a drawer layout already set as content view: the tickeos_drawer_layout and
     * tickeos_navigation_container lookups are used without null checks.
     */
    private void addDrawerLayout(TickeosLibraryNavigationDrawerHandler drawerHandler) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.tickeos_drawer_layout);
        drawerLayout.setScrimColor(ThemeHelper.getColorFromAttribute(this, R.attr.tickeos_drawer_scrim_color));

        ViewGroup containerView = (ViewGroup) findViewById(R.id.tickeos_navigation_container);
        containerView.addView(drawerHandler.getNavigationDrawerLayout(this, containerView, drawerLayout));

        drawerToggle = drawerHandler.getActionBarDrawerToggle(this
                , drawerLayout);
        // When LibraryInternal.enabled is set, the hamburger indicator is hidden and the toggle is
        // not registered as a listener; onOptionsItemSelected then treats the home button as back.
        if (drawerToggle != null) {
            if (LibraryInternal.enabled) {
                drawerToggle.setDrawerIndicatorEnabled(false);
            } else {
                drawerLayout.addDrawerListener(drawerToggle);
            }
        }
    }

    private void addTabBarLayout(TickeosLibraryTabBarHandler tabBarHandler) {
        // tabViewStub exists only in the tab bar layouts; on a null view or handler the method
        // logs and returns, leaving no tab bar.
        ViewGroup tabView = (ViewGroup) findViewById(R.id.tabViewStub);
        if (tabView == null || tabBarHandler == null) {
            LogCat.e("TickeosFragmentActivity", "ERROR tabViewStub == " + tabView + " or ERROR tabBarHandler == " + tabBarHandler);
            return;
        }
        View tabBar = tabBarHandler.getTabBarLayout(this
                , tabView);
        if (tabBar == null) {
            LogCat.e("TickeosFragmentActivity", "ERROR tabBarHandler.getTabBarLayout(this, tabView) == null");
            return;
        }
        tabView.addView(tabBar);
        // Resizes the window content when the soft keyboard appears, and only once a tab bar was
        // actually added.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Replaces the process-wide default uncaught exception handler, with a new handler on every
     * onCreate.
     */
    private void setExceptionHandler() {
        crashreport.CrashHandler crashHandler = new crashreport.CrashHandler();
        crashreport.CrashReporter crashReporter = new crashreport.CrashReporter(getApplicationContext());
        crashHandler.reporters.add(crashReporter);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void applyOverrideConfiguration(final Configuration overrideConfiguration) {
        // The override copies the whole base configuration and then restores only the caller's
        // uiMode, so it differs from the base in uiMode alone; null is passed through unchanged.
        if (overrideConfiguration != null) {
            final int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Runs the override above with a fresh Configuration right after the base context is
        // attached.
        applyOverrideConfiguration(new Configuration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LibraryInternal.initialize(this);

        // The crash handler goes in before the remaining setup, so a crash during that setup
        // reaches it.
        setExceptionHandler();
        LibraryInternal.initialize(getApplicationContext());

        TickeosLibraryNavigationDrawerHandler navigationDrawerHandler = TickeosLibrary.getNavigationDrawerHandler();
        TickeosLibraryTabBarHandler tabBarHandler = TickeosLibrary.getTabBarHandler();

        // Example: with only a tab bar handler, tickeos_activity_tabbar is used; with neither
        // handler, plain tickeos_activity.
        if ((tabBarHandler != null) && (navigationDrawerHandler != null)) {
            setContentView(R.layout.tickeos_activity_drawer_and_tabbar);
        } else if (tabBarHandler != null) {
            setContentView(R.layout.tickeos_activity_tabbar);
        } else if (navigationDrawerHandler != null) {
            setContentView(R.layout.tickeos_activity_drawer);
        } else {
            setContentView(R.layout.tickeos_activity);
        }

        // A layout without a toolbar leaves no support action bar, and addDrawerLayout then skips
        // the up indicator.
        Toolbar toolBar = (Toolbar) findViewById(R.id.tickeos_toolbar);
        if (toolBar != null) {
           setSupportActionBar(toolBar);
        }

        // Must follow setContentView and setSupportActionBar, since both helpers look up views and
        // the action bar.
        if (navigationDrawerHandler != null) {
            addDrawerLayout(navigationDrawerHandler);
        }
        if (tabBarHandler != null) {
            addTabBarLayout(tabBarHandler);
        }

        // Each chosen layout must contain tickeos_fragment_container, because the navigator and
        // the container view both target it.
        this.navigator = new FragmentNavigator(this, getSupportFragmentManager(), R.id.tickeos_fragment_container);
        viewController = new de.rendavia.mticket.view.FragmentContainerView(this, (FrameLayout) findViewById(R.id.tickeos_fragment_container));

        // CookieSyncManager is deprecated, which is why onCreate carries the SuppressWarnings
        // annotation.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().setAcceptCookie(true);

        NetworkManager networkManager = NetworkManager.getInstance();
        // The manager is initialized before a cookie store is derived from it and installed for
        // java.net connections.
        networkManager.initialize(getApplicationContext());
        CookieHandler.setDefault(NetworkCookieStore.from(networkManager));

        setStatusBarGradiant();
    }

    /**
     * Should be called from within <code>onBackPressed</code> and only if it returns true the
     * activity should be finished
     *
     * @return true only if the back button should end the activity
     */
    public boolean onDrawerBackPressed() {
        // Returns false after closing an open drawer, so one back press closes the drawer and does
        // not finish the activity.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checked before the drawer toggle, so in library mode the home button always acts as
        // back.
        if (LibraryInternal.enabled && item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (drawerToggle != null) {
            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Flushing before super.onPause stores the cookies each time the activity leaves the
        // foreground.
        NetworkCookieStore.from(NetworkManager.getInstance()).flush();
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Aligns the toggle indicator with the drawer state after restore.
            drawerToggle.syncState();
        }
    }

    @TargetApi(21)
    public void setStatusBarGradiant() {
        Window window = this.getWindow();
        // The drawable name comes from BackendManager; if no drawable has that name, getIdentifier
        // returns 0 and getDrawable throws Resources.NotFoundException out of onCreate.
        Drawable background = getResources().getDrawable(
                getResources().getIdentifier(BackendManager.getInstance().getStatusBarFile(), "drawable", ResourceHelper.getPackageName(getResources())));
        // This flag needs API 21, hence TargetApi; it lets the window draw behind the system bars,
        // where the background drawable shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawable(background);
    }


}
