package app.ui.event;

/**
 * Stateless favorite event; use INSTANCE rather than making new objects.
 */
public final class FavoritesClear implements FavoriteEvent {
    public static final FavoritesClear INSTANCE = new FavoritesClear();

    public FavoritesClear() {
    }
}
