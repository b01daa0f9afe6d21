/*
 * Single shared route action with no fields, compared by identity.
 */
package app.route.detail;

public final class ReminderAction extends RouteAction {
    public static final ReminderAction instance = new ReminderAction();
}
