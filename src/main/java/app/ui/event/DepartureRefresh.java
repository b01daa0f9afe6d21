package app.ui.event;

/**
 * Stateless event; use INSTANCE so identity checks and default equals agree.
 */
public final class DepartureRefresh implements DepartureAction {
    public static final DepartureRefresh INSTANCE = new DepartureRefresh();
}
