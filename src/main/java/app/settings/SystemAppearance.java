/*
 * System appearance with code -1, which is also the result for missing or unknown codes.
 */
package app.settings;

public final class SystemAppearance extends AppearanceMode {
    public static final SystemAppearance INSTANCE = new SystemAppearance();

    public SystemAppearance() {
        super("System", -1);
    }
}
