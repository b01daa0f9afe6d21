/*
 * Stateless reminder event whose single INSTANCE carries no data at all.
 */
package app.ui.event;

public final class ReminderAction implements ReminderEvent {
    public static final ReminderAction INSTANCE = new ReminderAction();
}
