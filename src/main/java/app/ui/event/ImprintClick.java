package app.ui.event;

/**
 * Stateless singleton; one shared INSTANCE is meant to be reused rather than new objects built.
 */
public final class EmptyObjectD implements NavEvent {
    public static final EmptyObjectD INSTANCE = new EmptyObjectD();
}
