/*
 * Stateless NoOpRoute exposed as INSTANCE, compared by identity only.
 */
package app.ui.event;

public final class SettingsReset implements NoOpRoute {
    public static final SettingsReset INSTANCE = new SettingsReset();

    public SettingsReset() {
    }
}
