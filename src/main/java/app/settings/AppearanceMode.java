/*
 * Sealed base of the appearance choices; each carries a display label and the integer code stored
 * in preferences.
 */
package app.settings;

public abstract sealed class AppearanceMode permits DarkAppearance, LightAppearance, SystemAppearance {
    public final int code;
    public final String label;

    public AppearanceMode(String label, int code) {
        this.code = code;
        this.label = label;
    }
}
