package app.ui.event;

/**
 * Stateless singleton; one shared INSTANCE is meant to be reused rather than new objects built.
 */
public final class EmptyObjectD implements DpAndColorKeyLambda {
    public static final EmptyObjectD INSTANCE = new EmptyObjectD();
}
