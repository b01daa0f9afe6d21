/*
 * Light appearance with code 1; use INSTANCE, since modes compare by identity.
 */
package app.settings;

public final class LightAppearance extends AppearanceMode {
    public static final LightAppearance INSTANCE = new LightAppearance();

    public LightAppearance() {
        super("Light", 1);
    }
}
