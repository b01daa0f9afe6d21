/*
 * Stateless NoOpRoute with a shared INSTANCE and identity equality.
 */
package app.ui.event;

public final class SettingsClear implements NoOpRoute {
    public static final SettingsClear INSTANCE = new SettingsClear();

    public SettingsClear() {
    }
}
