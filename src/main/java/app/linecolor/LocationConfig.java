/*
 * Reads integer settings under locationConfig_-prefixed keys, passing the caller's currentSize as
 * the default; the default comes first and the key second.
 */
package app.linecolor;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

public final class LocationConfig {
    public final PreferenceStore store;

    public LocationConfig(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    public final int getNumber(int currentSize, String key) {
        return ((StringPreferenceStore) store).getInt(currentSize, "locationConfig_".concat(key));
    }
}
