/*
 * Field-less AlarmEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class ToggleAll implements AlarmEvent {
    public static final ToggleAll INSTANCE = new ToggleAll();
}
