/*
 * Shared none-preference instance with an explicit empty public constructor.
 */
package app.route.mode;

/**
 * Preference type: none.
 */
public final class PreferenceNone extends PreferenceOption {
    public static final PreferenceNone INSTANCE = new PreferenceNone();

    public PreferenceNone() {}
}
