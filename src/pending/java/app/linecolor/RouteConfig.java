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
}
