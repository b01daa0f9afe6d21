package tracking;

import app.ui.event.ErrorAction;

/**
 * The home screen's favourite line block came into view.
 */
public final class FavoriteLineShown implements ErrorAction {
    public static final FavoriteLineShown INSTANCE = new FavoriteLineShown();
}
