package app.ui.event;

public final class NoOpTicket2 implements NavigationEvent {
    /**
     * Stateless singleton; compare by identity.
     */
    public static final NoOpTicket2 INSTANCE = new NoOpTicket2();
}
