package app.ui.event;

public final class NoOpDestination implements BlockRoute {
    /**
     * Stateless singleton; compare by identity.
     */
    public static final NoOpDestination INSTANCE = new NoOpDestination();
}
