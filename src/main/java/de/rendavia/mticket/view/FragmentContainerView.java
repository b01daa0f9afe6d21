/*
 * Keeps the navigation of the current screen in fields and writes all of them onto the activity's
 * views in show(). Each setter of a stored value saves it and then calls show(), so the views are
 * set again from every field, not only from the one that changed. reset() puts the fields back to
 * their start values, so a screen sets what it needs after it. The tab bar and the options menu
 * are not stored here: those calls act on the activity directly.
 */
package de.rendavia.mticket.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosFragmentActivity;

/**
 * The navigation around the screen in the fragment container of the shop's activity: the title
 * in the tool bar (with the back arrow), the action button below the screen (e.g. "Continue"),
 * a hint beside it, the journey planner button and the host's tab bar. A screen sets up what it
 * needs (after reset) and shows it; while busy, nothing can be tapped.
 */
public class FragmentContainerView {

    private final TickeosFragmentActivity activity;
    private final FrameLayout container;
    private CharSequence title;
    private CharSequence actionText;
    private View.OnClickListener actionListener;
    private CharSequence hint;
    /**
     * The action button can be tapped only when both actionEnabled and enabled are true; enabled
     * is the busy flag shared with the container.
     */
    private boolean actionEnabled = true;
    private boolean backEnabled = true;
    private boolean enabled = true;
    /**
     * A View visibility constant, handed as given to the journey planner button; it starts hidden
     * until a screen sets it.
     */
    private int journeyPlannerVisibility = View.GONE;
    private View.OnClickListener journeyPlannerListener;

    public FragmentContainerView(TickeosFragmentActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /* ---------- title ---------- */

    public void setTitle(CharSequence title) {
        this.title = title;
        show();
    }

    public void setTitle(String title) {
        setTitle((CharSequence) title);
    }

    public void setTitle(int titleId) {
        // getText resolves the string resource as a CharSequence, so any styling in the resource
        // reaches the tool bar.
        setTitle(activity.getText(titleId));
    }

    public void setHeadline(int titleId) {
        setTitle(titleId);
    }

    /* ---------- action button and hint ---------- */

    public void setActionButton(String text, View.OnClickListener listener) {
        this.actionText = text;
        this.actionListener = listener;
        show();
    }

    public void addAction(String text, View.OnClickListener listener) {
        setActionButton(text, listener);
    }

    public void addButton(String text, View.OnClickListener listener) {
        setActionButton(text, listener);
    }

    public void setRightAction(String text, View.OnClickListener listener) {
        setActionButton(text, listener);
    }

    public void setActionButtonText(String text) {
        this.actionText = text;
        show();
    }

    public void setActionEnabled(boolean enabled) {
        this.actionEnabled = enabled;
        show();
    }

    public void setActionButtonEnabled(boolean enabled) {
        setActionEnabled(enabled);
    }

    public void hideActionButton() {
        // A null actionText is what makes show() hide the button; the listener is cleared with it
        // so the hidden button keeps no old handler.
        actionText = null;
        actionListener = null;
        show();
    }

    public void resetActionButton() {
        hideActionButton();
    }

    public void setHint(String hint) {
        this.hint = hint;
        show();
    }

    public void setHintText(String hint) {
        setHint(hint);
    }

    /* ---------- state ---------- */

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        show();
    }

    public void setBusy(boolean busy) {
        // Busy is stored as the inverse of enabled: setBusy(true) disables the action button and
        // the container, while the back arrow keeps its own flag.
        setEnabled(!busy);
    }

    public void setNavigationEnabled(boolean enabled) {
        setBackEnabled(enabled);
    }

    public void setBackEnabled(boolean enabled) {
        this.backEnabled = enabled;
        show();
    }

    public void enableMenu() {
        // Both menu calls only ask the activity to build its options menu again; no state is kept
        // here, so which entries appear is decided where the menu is made.
        activity.invalidateOptionsMenu();
    }

    public void disableMenu() {
        activity.invalidateOptionsMenu();
    }

    public void enableDrawer() {
        // Only turns the back arrow on again.
        setBackEnabled(true);
    }

    public void setJourneyPlannerButtonVisibility(int visibility) {
        this.journeyPlannerVisibility = visibility;
        show();
    }

    public void setJourneyPlannerIconVisibility(int visibility) {
        setJourneyPlannerButtonVisibility(visibility);
    }

    public void setJourneyPlannerListener(View.OnClickListener listener) {
        this.journeyPlannerListener = listener;
        show();
    }

    public void showBottomNavigation() {
        setTabBarVisibility(View.VISIBLE);
    }

    public void hideBottomNavigation() {
        setTabBarVisibility(View.GONE);
    }

    private void setTabBarVisibility(int visibility) {
        // Tab bar visibility is set on the view at once and not kept, so reset() and show() leave
        // it as it is; a screen that hides it must show it again.
        View tabBar = activity.findViewById(R.id.tabViewStub);
        if (tabBar != null) {
            tabBar.setVisibility(visibility);
        }
    }

    /**
     * Clears what a screen set: title, action, hint, journey planner; everything enabled again.
     */
    public void reset() {
        title = null;
        actionText = null;
        actionListener = null;
        hint = null;
        actionEnabled = true;
        backEnabled = true;
        enabled = true;
        journeyPlannerVisibility = View.GONE;
        journeyPlannerListener = null;
        show();
    }

    public void resetNavigation() {
        reset();
    }

    public void clear() {
        reset();
    }

    public void clearActions() {
        hideActionButton();
    }

    /**
     * Shows the navigation as set.
     */
    public void show() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // The arrow needs both the flag and a back stack entry: on the first screen the count
            // is 0, so no arrow shows even with backEnabled true.
            actionBar.setDisplayHomeAsUpEnabled(backEnabled && activity.getSupportFragmentManager().getBackStackEntryCount() > 0);
        }
        Button action = activity.findViewById(R.id.tickeos_navigation_action);
        if (action != null) {
            // Text and listener are still set on the hidden button, so it is ready as soon as
            // actionText is set again.
            action.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
            action.setText(actionText);
            // Example: after setActionEnabled(true) and then setBusy(true), enabled is false, so
            // the button is shown but cannot be tapped.
            action.setEnabled(enabled && actionEnabled);
            action.setOnClickListener(actionListener);
        }
        TextView hintView = activity.findViewById(R.id.tickeos_navigation_hint);
        if (hintView != null) {
            hintView.setVisibility(hint == null ? View.GONE : View.VISIBLE);
            hintView.setText(hint);
        }
        View journeyPlanner = activity.findViewById(R.id.tickeos_navigation_journey_planner);
        if (journeyPlanner != null) {
            journeyPlanner.setVisibility(journeyPlannerVisibility);
            // A null listener removes the click handler that an earlier screen set.
            journeyPlanner.setOnClickListener(journeyPlannerListener);
        }
        if (container != null) {
            // Only the container's own enabled state follows the flag here.
            container.setEnabled(enabled);
        }
    }

    public void update() {
        show();
    }

    public void refresh() {
        show();
    }

    public void refreshNavigation() {
        show();
    }

    public void updateNavigation() {
        show();
    }

    public void apply() {
        show();
    }
}
