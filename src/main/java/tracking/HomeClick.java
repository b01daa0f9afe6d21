package tracking;

import app.ui.event.ErrorAction;

/**
 * Click on the bottom bar's home button.
 */
public final class HomeClick implements ErrorAction {
    public static final HomeClick INSTANCE = new HomeClick();
}
