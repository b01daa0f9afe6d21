package de.talnolor.app.menu.actions;

import androidx.annotation.NonNull;

import de.talnolor.android.R;

/**
 * Menu action for showing the my train view.
 */
public final class ShowMyTrainMenuAction extends ShowStackMenuAction {

    /**
     * Creates a new instance.
     *
     * @param viewNavigationProvider the view navigation provider that will be used to determine the current view
     *                               navigation instance
     */
    public ShowMyTrainMenuAction(final @NonNull ViewNavigationProvider viewNavigationProvider) {
        // The numeric literal is passed as the menu item id to ScreenMenuItem through
        // ShowStackMenuAction.
        super(viewNavigationProvider, -463048267);
    }

    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public int getTitleResId() {
        return de.talnolor.common.R.string.haf_nav_title_mytrain;
    }

    @Override
    public String getNavigationTarget() {
        // This string is passed unchanged to ViewNavigation.navigateTo and must match a target
        // that navigation recognises.
        return "my_train";
    }

    @Override
    public int getIconResId() {
        return R.drawable.haf_action_mytrain;
    }
}
