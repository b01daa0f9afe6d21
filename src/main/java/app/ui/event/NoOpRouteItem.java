/*
 * Stateless LocationClick singleton, shared through INSTANCE and compared by identity.
 */
package app.ui.event;

public final class NoOpRouteItem implements LocationClick {
    public static final NoOpRouteItem INSTANCE = new NoOpRouteItem();
}
