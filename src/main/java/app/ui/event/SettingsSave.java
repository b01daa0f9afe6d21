/*
 * Field-less SettingsEvent held in INSTANCE, permitted by the sealed interface.
 */
package app.ui.event;

public final class SettingsSave implements SettingsEvent {
    public static final SettingsSave INSTANCE = new SettingsSave();

    public SettingsSave() {
    }
}
