package app.ui.event;

/**
 * Stateless swap event; use INSTANCE.
 */
public final class SwapReverse implements SwapEvent {
    public static final SwapReverse INSTANCE = new SwapReverse();
}
