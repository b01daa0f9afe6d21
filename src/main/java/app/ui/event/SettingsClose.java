/*
 * Field-less SettingsEvent, one of the three permitted subtypes.
 */
package app.ui.event;

public final class SettingsClose implements SettingsEvent {
    public static final SettingsClose INSTANCE = new SettingsClose();

    public SettingsClose() {
    }
}
