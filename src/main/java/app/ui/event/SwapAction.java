package app.ui.event;

/**
 * Stateless swap event; use INSTANCE.
 */
public final class SwapAction implements SwapEvent {
    public static final SwapAction INSTANCE = new SwapAction();
}
