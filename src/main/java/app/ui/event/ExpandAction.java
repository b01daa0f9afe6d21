/*
 * Stateless reminder event with no fields, used through the shared INSTANCE.
 */
package app.ui.event;

public final class ExpandAction implements ReminderEvent2 {
    public static final ExpandAction INSTANCE = new ExpandAction();
}
