package app.ui.event;

/**
 * Stateless favorite event; use INSTANCE.
 */
public final class DisableAction implements FavoriteEvent {
    public static final DisableAction INSTANCE = new DisableAction();
}
