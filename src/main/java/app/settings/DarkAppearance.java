/*
 * Dark appearance with code 2; use INSTANCE, since modes compare by identity.
 */
package app.settings;

public final class DarkAppearance extends AppearanceMode {
    public static final DarkAppearance INSTANCE = new DarkAppearance();

    public DarkAppearance() {
        super("Dark", 2);
    }
}
