/*
 * Stateless PoiEvent singleton, shared through INSTANCE and compared by identity.
 */
package app.ui.event;

public final class NoOpSearch implements PoiEvent {
    public static final NoOpSearch INSTANCE = new NoOpSearch();
}
