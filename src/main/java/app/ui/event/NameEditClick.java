/*
 * Favourite event carrying no data, used through its INSTANCE.
 */
package app.ui.event;

public final class NameEditClick implements FavoriteEvent {
    public static final NameEditClick INSTANCE = new NameEditClick();

    public NameEditClick() {
    }
}
