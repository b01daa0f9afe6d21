package app.ui.event;

public final class NoOpTicket implements NavigationEvent {
    /**
     * Stateless singleton; compare by identity.
     */
    public static final NoOpTicket INSTANCE = new NoOpTicket();
}
