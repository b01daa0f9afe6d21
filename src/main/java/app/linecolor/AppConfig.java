package app.linecolor;

import v4.PreferenceStore;

/**
 * The app's config readers, all reading the one preference store that remote config fills.
 */
public interface AppConfig {
    LocationConfig getLocationConfig();

    RouteConfig getRouteConfig();

    TooltipConfig getTooltipConfig();

    PreferenceStore getPreferences();

    /** Milliseconds a search or line load waits, so that a newer input can cancel it first. */
    long getSearchRequestDelay();

    /** The AIDA subscription settings, over the same store. */
    default AidaSubscriptionConfig getAidaSubscriptionConfig() {
        return new AidaSubscriptionConfig(getPreferences());
    }
}
