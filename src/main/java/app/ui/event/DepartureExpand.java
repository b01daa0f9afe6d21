/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureExpand implements ErrorAction {
    public static final DepartureExpand INSTANCE = new DepartureExpand();
}
