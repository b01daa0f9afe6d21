/*
 * Stateless reminder event with no data, referenced through its shared INSTANCE.
 */
package app.ui.event;

public final class OpenSettingsAction implements ReminderEvent2 {
    public static final OpenSettingsAction INSTANCE = new OpenSettingsAction();
}
