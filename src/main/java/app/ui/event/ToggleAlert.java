package app.ui.event;

/**
 * Stateless favorite event; use INSTANCE.
 */
public final class ToggleAlert implements FavoriteEvent {
    public static final ToggleAlert INSTANCE = new ToggleAlert();
}
