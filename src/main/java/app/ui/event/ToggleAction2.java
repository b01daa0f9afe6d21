package app.ui.event;

/**
 * Stateless favorite event; use INSTANCE.
 */
public final class ToggleAction2 implements FavoriteEvent {
    public static final ToggleAction2 INSTANCE = new ToggleAction2();
}
