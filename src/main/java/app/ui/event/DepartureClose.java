package app.ui.event;

/**
 * Stateless event; use INSTANCE so identity checks and default equals agree.
 */
public final class DepartureClose implements DepartureAction {
    public static final DepartureClose INSTANCE = new DepartureClose();
}
