package tracking;

import app.ui.event.ErrorAction;

/**
 * Click on the home screen's button that opens the main navigation drawer.
 */
public final class MainNavigationClick implements ErrorAction {
    public static final MainNavigationClick INSTANCE = new MainNavigationClick();
}
