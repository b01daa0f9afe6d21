/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureCollapse implements ErrorAction {
    public static final DepartureCollapse INSTANCE = new DepartureCollapse();
}
