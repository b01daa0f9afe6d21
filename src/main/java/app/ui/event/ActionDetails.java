/*
 * Stateless ErrorAction with a shared INSTANCE and no fields or equals override.
 */
package app.ui.event;

public final class ActionDetails implements ErrorAction {
    public static final ActionDetails INSTANCE = new ActionDetails();

    public ActionDetails() {
    }
}
