/*
 * Stateless ErrorAction with a shared INSTANCE; equality is by identity only.
 */
package app.ui.event;

public final class ActionBack implements ErrorAction {
    public static final ActionBack INSTANCE = new ActionBack();

    public ActionBack() {
    }
}
