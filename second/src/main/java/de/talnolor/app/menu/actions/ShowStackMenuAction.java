package de.talnolor.app.menu.actions;

import androidx.annotation.NonNull;

import app.core.main.ViewNavigation;
import app.core.menu.ScreenMenuItem;

/**
 * Abstract base class for shortcut menu actions to open views in the stack.
 */
public abstract class ShowStackMenuAction extends ScreenMenuItem {

    /**
     * The view navigation provider that will be used to determine the current view navigation instance.
     */
    public ViewNavigationProvider viewNavigationProvider;

    /**
     * Creates a new instance.
     *
     * @param viewNavigationProvider the view navigation provider that will be used to determine the current view
     *                               navigation instance
     */
    public ShowStackMenuAction(final @NonNull ViewNavigationProvider viewNavigationProvider, final int menuItemId) {
        // The menu item id goes straight to ScreenMenuItem; subclasses supply a fixed value here.
        super(menuItemId);
        this.viewNavigationProvider = viewNavigationProvider;
    }

    @Override
    public final void execute() {
        // The navigation instance is looked up on each execution, so a provider that switches
        // navigation between calls is honoured. The provider must not return null.
        viewNavigationProvider.getViewNavigation().navigateTo(getNavigationTarget());
    }

    /**
     * Gets the navigation target.
     *
     * @return the navigation target
     */
    public abstract String getNavigationTarget();

    /**
     * Interface for classes which provide the current view navigation.
     */
    public interface ViewNavigationProvider {
        /**
         * Gets the current view navigation.
         */
        ViewNavigation getViewNavigation();
    }
}
