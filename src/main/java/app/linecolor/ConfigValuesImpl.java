/*
 * Reads single settings from the shared store with per-method key prefixes: ints under
 * departureConfig_ with the caller's default first, strings under urlConfig_. The store must be a
 * StringPreferenceStore, or the cast throws.
 */
package app.linecolor;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

public final class ConfigValuesImpl {
    public final PreferenceStore store;

    public ConfigValuesImpl(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    public int getDepartureInt(int currentSize, String key) {
        return ((StringPreferenceStore) store).getInt(currentSize, "departureConfig_".concat(key));
    }

    public String getUrl(String key, String defaultValue) {
        return ((StringPreferenceStore) store).getString("urlConfig_".concat(key), defaultValue);
    }
}
