package app.ui.event;

/**
 * Stateless swap event; use INSTANCE.
 */
public final class SwapStations implements SwapEvent {
    public static final SwapStations INSTANCE = new SwapStations();
}
