/*
 * Stateless ReminderEvent2 with a shared INSTANCE; default identity equality.
 */
package app.ui.event;

public final class ReminderClose implements ReminderEvent2 {
    public static final ReminderClose INSTANCE = new ReminderClose();

    public ReminderClose() {
    }
}
