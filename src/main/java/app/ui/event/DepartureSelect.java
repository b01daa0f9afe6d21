package app.ui.event;

/**
 * Stateless event; use INSTANCE so identity checks and default equals agree.
 */
public final class DepartureSelect implements DepartureAction {
    public static final DepartureSelect INSTANCE = new DepartureSelect();
}
