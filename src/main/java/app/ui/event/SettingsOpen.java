/*
 * Field-less SettingsEvent with a shared INSTANCE; a permitted sealed subtype.
 */
package app.ui.event;

public final class SettingsOpen implements SettingsEvent {
    public static final SettingsOpen INSTANCE = new SettingsOpen();

    public SettingsOpen() {
    }
}
