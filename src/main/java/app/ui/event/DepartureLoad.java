/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureLoad implements ErrorAction {
    public static final DepartureLoad INSTANCE = new DepartureLoad();
}
