/*
 * Field-less ErrorAction; without equals, only identical references compare equal.
 */
package app.ui.event;

public final class ActionNone implements ErrorAction {
    public static final ActionNone INSTANCE = new ActionNone();

    public ActionNone() {
    }
}
