/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureFilterReset implements ErrorAction {
    public static final DepartureFilterReset INSTANCE = new DepartureFilterReset();
}
