package app.ui.event;

public final class ClickNone implements MarkerEventA {
    /**
     * Stateless singleton; compare by identity.
     */
    public static final ClickNone INSTANCE = new ClickNone();
}
