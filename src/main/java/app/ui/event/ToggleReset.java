/*
 * Field-less AlarmEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class ToggleReset implements AlarmEvent {
    public static final ToggleReset INSTANCE = new ToggleReset();
}
