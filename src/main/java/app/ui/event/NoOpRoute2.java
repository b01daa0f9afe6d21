package app.ui.event;

public final class NoOpRoute2 implements MarkerEventA {
    /**
     * Stateless singleton; compare by identity.
     */
    public static final NoOpRoute2 INSTANCE = new NoOpRoute2();
}
