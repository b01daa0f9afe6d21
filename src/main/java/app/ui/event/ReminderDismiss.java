/*
 * Field-less ReminderEvent2 exposed as INSTANCE, equal only to itself.
 */
package app.ui.event;

public final class ReminderDismiss implements ReminderEvent2 {
    public static final ReminderDismiss INSTANCE = new ReminderDismiss();

    public ReminderDismiss() {
    }
}
