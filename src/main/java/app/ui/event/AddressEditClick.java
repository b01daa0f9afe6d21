/*
 * A favourite event that carries no data, shared as one instance.
 */
package app.ui.event;

public final class AddressEditClick implements FavoriteEvent {
    public static final AddressEditClick INSTANCE = new AddressEditClick();
}
