package app.linecolor;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

/**
 * Integer route settings read from keys with the "routeConfig_" prefix.
 */
public final class RouteConfig {
    public final PreferenceStore store;

    public RouteConfig(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    /**
     * Returns currentSize when "routeConfig_" + key is absent.
     */
    public final int getRouteInt(int currentSize, String key) {
        return ((StringPreferenceStore) store).getInt(currentSize, "routeConfig_".concat(key));
    }

    /** A millisecond or other long setting; the store keeps whole numbers as int. */
    public final long getLong(long defaultValue, String key) {
        return getRouteInt((int) defaultValue, key);
    }
}
