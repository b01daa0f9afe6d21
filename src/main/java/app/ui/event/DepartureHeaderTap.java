/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureHeaderTap implements ErrorAction {
    public static final DepartureHeaderTap INSTANCE = new DepartureHeaderTap();
}
