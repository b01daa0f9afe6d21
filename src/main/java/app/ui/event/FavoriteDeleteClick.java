/*
 * Favourite event with no fields and one shared INSTANCE.
 */
package app.ui.event;

public final class FavoriteDeleteClick implements FavoriteEvent {
    public static final FavoriteDeleteClick INSTANCE = new FavoriteDeleteClick();
}
