/*
 * Builds and drives the side navigation drawer of an AppCompatActivity. initialize finds the
 * DrawerLayout and ties a drawer toggle to the action bar home button. It then adds the provider's
 * menu view at the start edge and selects the first stack name. stackNames and titles are parallel
 * arrays, so a name's index picks its title. setActiveItem and setTitle use this to keep the
 * action bar title in step with the selected item, falling back to customTitle and then the app
 * name. drawerDisabled freezes the drawer closed and stops title display, while drawerEnabled and
 * swipeWhenDisabled feed updateDrawerState.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import shared.core.app.ScreenStack;
import app.core.screen.ScreenState;

import java.util.Arrays;
import java.util.List;

/**
 * The NavigationDrawerManager handles the initialization of the navigation
 * menu and the button to open the menu in the action bar
 */
public class NavigationDrawerManager implements MenuActionDelegate {

    /**
     * Relies on haf_nav_stacknames and haf_nav_icons being parallel: a name at index 2 of the
     * first array gets the drawable at index 2 of the second. An unknown name or a missing
     * drawable yields null.
     */
    public static Drawable getNavIcon(String name, Resources res, boolean selected) {
        List<String> names = Arrays.asList(res.getStringArray(R.array.haf_nav_stacknames));
        int pos = names.indexOf(name);

        if (pos == -1) {
            return null;
        }

        TypedArray navIcons = res.obtainTypedArray(R.array.haf_nav_icons);
        Drawable navIcon = navIcons.getDrawable(pos);
        // The TypedArray must be recycled once read; the drawable has already been taken out of
        // it.
        navIcons.recycle();
        if (navIcon == null) {
            return null;
        }

        if (selected) {
            int[] state = new int[]{android.R.attr.state_checked};
            // setState returns true only when the drawable's appearance changed, so the redraw
            // request is skipped otherwise.
            if (navIcon.setState(state)) {
                navIcon.invalidateSelf();
            }
        }

        // For a state list drawable, getCurrent returns the child that matches the checked state
        // set above, not the container.
        return navIcon.getCurrent();
    }

    public boolean swipeWhenDisabled = true;
    /**
     * Set only by disableDrawer and never cleared in this class. Unlike drawerEnabled, it also
     * turns updateDrawerState into a no-op and keeps titles off the action bar.
     */
    public boolean drawerDisabled = false;
    public AppCompatActivity activity;
    public ScreenStack fragmentHost;
    public NavigationMenuProvider menuProvider;
    public DrawerLayout drawerLayout;
    public View drawerView;
    public String[] stackNames;
    public String activeItem;
    public String[] titles;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * Holds the last title passed to setTitle; setActiveItem falls back to it when no name
     * matches.
     */
    public String customTitle;
    public boolean drawerEnabled = true;

    /**
     * Initialize the navigation drawer
     *
     * @param activity The parent activity
     */
    public NavigationDrawerManager(AppCompatActivity activity, ScreenStack fragmentHost, int stackNamesRes, int titlesRes, NavigationMenuProvider menuProvider) {
        // Resolves both array resources and hands them to initialize, so the two constructors end
        // in the same state.
        Resources resources = activity.getResources();
        initialize(activity, fragmentHost, resources.getStringArray(stackNamesRes), resources.getStringArray(titlesRes), menuProvider);
    }

    public NavigationDrawerManager(AppCompatActivity activity, ScreenStack fragmentHost, String[] stackNames, String[] titles, NavigationMenuProvider menuProvider) {
        initialize(activity, fragmentHost, stackNames, titles, menuProvider);
    }

    /**
     * Precondition: the activity's content view must already contain R.id.drawer_layout, because
     * the result is used right away.
     */
    public final void initialize(AppCompatActivity activity, ScreenStack fragmentHost, String[] stackNames, String[] titles, NavigationMenuProvider menuProvider) {
        this.activity = activity;
        this.fragmentHost = fragmentHost;
        this.menuProvider = menuProvider;
        this.stackNames = stackNames;

        // With an empty stackNames no item is active, and the initial title step below is skipped.
        this.activeItem = stackNames.length > 0 ? stackNames[0] : null;
        this.titles = titles;

        drawerLayout = activity.findViewById(R.id.drawer_layout);
        LinearLayout mainContainer = activity.findViewById(de.talnolor.common.R.id.main_container);

        drawerToggle = new MyDrawerToggle(activity, drawerLayout,
                de.talnolor.common.R.string.haf_nav_descr_showdrawer,
                0);


        drawerLayout.setDrawerListener(drawerToggle);

        drawerView = menuProvider.getNavigationMenu(activity, this);

        // A view can have only one parent, so a menu view still attached elsewhere is detached
        // before it is added.
        if (drawerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) drawerView.getParent()).removeView(drawerView);
        }

        // Gravity.START marks this child as the drawer for DrawerLayout; the width comes from the
        // provider and the height fills the layout.
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(
                menuProvider.getDrawerWidth(activity),
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START);

        drawerLayout.addView(drawerView, layoutParams);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        if (activeItem != null) {
            // activeItem is stackNames[0], so indexOf is 0 here. setTitle stores this as
            // customTitle; setActiveItem below shows the item's own title, the same one.
            setTitle(this.titles[Arrays.asList(this.stackNames).indexOf(activeItem)]);
            setActiveItem(activeItem);
        }

        // Aligns the toggle indicator with whether the drawer is currently open.
        drawerToggle.syncState();
    }

    public final void updateDrawerState() {
        if (drawerLayout != null && drawerToggle != null && !drawerDisabled) {
            // Locks the drawer closed only when it is turned off and swiping is not allowed. For
            // example, drawerEnabled false with swipeWhenDisabled true stays unlocked, so a swipe
            // still opens it while the indicator is hidden.
            if (!drawerEnabled && !swipeWhenDisabled) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            drawerToggle.setDrawerIndicatorEnabled(drawerEnabled);
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        if(drawerToggle != null) {
            drawerToggle.onConfigurationChanged(configuration);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // True only when the toggle consumed the item, that is, a home button tap that opened or
        // closed the drawer.
        return (drawerToggle != null) && drawerToggle.onOptionsItemSelected(item);
    }

    /**
     * Set the currently active menu item
     *
     * @param stackname Name of the active item
     */
    public void setActiveItem(String stackname) {
        String title = "";
        // If several entries match, the last one's title wins. With no match, activeItem keeps its
        // old value and title stays empty. Example: stackNames {"home","news"} and titles
        // {"Home","News"}, then setActiveItem("news") sets activeItem "news" and title "News".
        for (int i = 0; i < stackNames.length; i++) {
            if (stackNames[i] != null && stackNames[i].equals(stackname)) {
                activeItem = stackname;
                title = titles[i];
            }
        }

        ScreenState topState = fragmentHost.getTopScreen();
        // While the top screen shows as a dialog, the action bar title is left untouched.
        if (topState == null || !topState.getShowsDialog()) {
            if (title.length() > 0) {
                setTitle(title);
            } else if (!TextUtils.isEmpty(customTitle)) {
                setTitle(customTitle);
            } else {
                setTitle(activity.getResources().getString(de.talnolor.style.R.string.haf_app_name_action));
            }
        }

        // The provider is told even when the name matched no entry.
        menuProvider.onItemSelected(activity, stackname);
    }

    /**
     * Close the navigation drawer (e.g. after user has selected an item)
     */
    public void closeDrawer() {
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    public void forceUpdate() {
        drawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    public void setDrawerEnabled(boolean enabled) {
        this.drawerEnabled = enabled;
        updateDrawerState();
    }

    @Override
    public void showMenu() {
        drawerLayout.openDrawer(drawerView);
    }

    @Override
    public void hideMenu() {
        closeDrawer();
    }

    /**
     * Disables the drawer.
     * This should be called before setTitle is called to avoid the drawer setting the title
     */
    public void disableDrawer() {
        drawerDisabled = true;
        // Locks only the start edge, where the drawer view was added. The flag set above stops
        // later setDrawerEnabled and setSwipeWhenDisabled calls from changing the lock mode.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
    }

    public boolean isDrawerDisabled() {
        return drawerDisabled;
    }

    public void setSwipeWhenDisabled(boolean swipeWhenDisabled) {
        this.swipeWhenDisabled = swipeWhenDisabled;
        updateDrawerState();
    }

    public boolean doesSwipeWhenDisabled() {
        return swipeWhenDisabled;
    }

    /**
     * Sets the title of the action bar.
     *
     * @param title the new title
     */
    public void setTitle(String title) {

        if (TextUtils.isEmpty(title)) {
            // Precondition for an empty title: activeItem must be one of stackNames, since its
            // index selects the fallback title.
            title = titles[Arrays.asList(stackNames).indexOf(activeItem)];
        }

        // A later setActiveItem call with a name that matches no entry shows this title.
        customTitle = title;

        // After disableDrawer the title is still stored in customTitle but is not shown.
        if (!isDrawerDisabled() && activity != null) {
            activity.setTitle(title);
        }
    }

    public static class MyDrawerToggle extends ActionBarDrawerToggle {

        /**
         * Kept so the overrides below can reach the drawer list and reorder children.
         */
        public DrawerLayout drawerLayout;

        public MyDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
            super(activity, drawerLayout, openRes, closeRes);
            this.drawerLayout = drawerLayout;
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            // Logged each time the drawer finishes opening.
            Webbug.trackEvent("sidedrawer-displayed");
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);

            // Invalidate the stacks list
            View stackList = drawerLayout.findViewById(R.id.drawer_list);
            // The lookup is by id inside the whole drawer layout, so a menu view without
            // drawer_list just skips the redraw.
            if (stackList != null) {
                stackList.invalidate();
            }
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, slideOffset);
            // Raises the sliding drawer's z-order so it draws above the other children, then asks
            // for a new layout pass.
            drawerLayout.bringChildToFront(drawerView);
            drawerLayout.requestLayout();
        }
    }
}
