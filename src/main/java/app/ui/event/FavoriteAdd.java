/*
 * Stateless FavoriteEvent exposed as INSTANCE, compared by identity only.
 */
package app.ui.event;

public final class FavoriteAdd implements FavoriteEvent {
    public static final FavoriteAdd INSTANCE = new FavoriteAdd();

    public FavoriteAdd() {
    }
}
