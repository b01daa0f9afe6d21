/*
 * Favourite event with no fields and one shared INSTANCE.
 */
package app.ui.event;

public final class PlaceAddClick implements FavoriteEvent {
    public static final PlaceAddClick INSTANCE = new PlaceAddClick();
}
