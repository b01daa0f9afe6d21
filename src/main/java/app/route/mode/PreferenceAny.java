/*
 * Shared any-preference instance that adds nothing beyond PreferenceOption.
 */
package app.route.mode;

/**
 * Preference type: any.
 */
public final class PreferenceAny extends PreferenceOption {
    public static final PreferenceAny INSTANCE = new PreferenceAny();
}
