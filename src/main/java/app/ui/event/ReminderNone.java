/*
 * Stateless RouteAction with a shared INSTANCE; equality is by reference.
 */
package app.ui.event;

public final class ReminderNone implements RouteAction {
    public static final ReminderNone INSTANCE = new ReminderNone();

    public ReminderNone() {
    }
}
