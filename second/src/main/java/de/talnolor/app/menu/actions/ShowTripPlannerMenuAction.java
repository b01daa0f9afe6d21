package de.talnolor.app.menu.actions;

import androidx.annotation.NonNull;

import de.talnolor.android.R;

/**
 * Menu action for showing the trip planner view.
 */
public final class ShowTripPlannerMenuAction extends ShowStackMenuAction {

    /**
     * Creates a new instance.
     *
     * @param viewNavigationProvider the view navigation provider that will be used to determine the current view
     *                               navigation instance
     */
    public ShowTripPlannerMenuAction(final @NonNull ViewNavigationProvider viewNavigationProvider) {
        // The numeric literal is passed as the menu item id to ScreenMenuItem through
        // ShowStackMenuAction.
        super(viewNavigationProvider, -775651618);
    }

    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public boolean getShowAsActionIfRoom() {
        // Unlike the my-train action, this item asks to be shown as an action when there is room.
        return true;
    }

    @Override
    public int getTitleResId() {
        return de.talnolor.common.R.string.haf_nav_title_planner;
    }

    @Override
    public String getNavigationTarget() {
        // This string is passed unchanged to ViewNavigation.navigateTo and must match a target
        // that navigation recognises.
        return "connection";
    }

    @Override
    public int getIconResId() {
        return R.drawable.haf_action_planner;
    }
}
