/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureShown implements ErrorAction {
    public static final DepartureShown INSTANCE = new DepartureShown();
}
