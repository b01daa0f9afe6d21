/*
 * Stateless reminder event with no fields, so the shared INSTANCE covers every use.
 */
package app.ui.event;

public final class ReminderToggle implements ReminderEvent {
    public static final ReminderToggle INSTANCE = new ReminderToggle();
}
