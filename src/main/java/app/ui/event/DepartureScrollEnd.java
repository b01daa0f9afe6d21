/*
 * Field-less ErrorAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class DepartureScrollEnd implements ErrorAction {
    public static final DepartureScrollEnd INSTANCE = new DepartureScrollEnd();
}
