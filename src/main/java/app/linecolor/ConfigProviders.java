/*
 * Builds every config reader from one shared PreferenceStore, passing the Moshi parser to those
 * that read JSON, and exposes some of them through AppConfig. The readers differ only in which
 * stored keys they look up, not in where the data lives. The getters return the held readers, or
 * read a value through one of them.
 */
package app.linecolor;

import android.content.Context;

import com.squareup.moshi.Moshi;

import v4.PreferenceStore;

public final class ConfigProviders implements AppConfig {
    public final ConfigValuesImpl departureConfig;
    public final LocationConfig locationConfig;
    public final ConfigValuesImpl urlConfig;
    public final ConfigValuesImpl debugConfig;
    public final RouteConfig routeConfig;
    public final SmexConfigRepository smexConfig;
    public final LineColorProvider contextConfig;
    public final LinePrefixMappings lineCodeMappings;
    public final SmexConfigRepository prepopulateConfig;
    public final HelpAndFeedbackConfig helpConfig;
    public final SmexConfigRepository suggestionConfig;
    public final TooltipConfig tooltipConfig;
    public final ConfigValuesImpl ticketConfig;
    public final ConfigValuesImpl stationConfig;
    public final ConfigValuesImpl appConfig;
    public final AnnouncementConfig announcementConfig;

    public ConfigProviders(Context context, PreferenceStore preferenceStore, Moshi json) {
        // Five fields share ConfigValuesImpl, whose key prefixes (departureConfig_, urlConfig_)
        // are fixed per method, not per field, so any of these instances reads the same keys.
        this.departureConfig = new ConfigValuesImpl(preferenceStore);
        this.locationConfig = new LocationConfig(preferenceStore);
        this.urlConfig = new ConfigValuesImpl(preferenceStore);
        this.debugConfig = new ConfigValuesImpl(preferenceStore);
        this.routeConfig = new RouteConfig(preferenceStore);
        // Three separately built but identical SmexConfigRepository instances; whichever one is
        // used, the same stored keys are read.
        this.smexConfig = new SmexConfigRepository(preferenceStore, json);
        this.contextConfig = new LineColorProvider(context, preferenceStore);
        this.lineCodeMappings = new LinePrefixMappings(preferenceStore, json);
        this.prepopulateConfig = new SmexConfigRepository(preferenceStore, json);
        this.helpConfig = new HelpAndFeedbackConfig(preferenceStore);
        this.suggestionConfig = new SmexConfigRepository(preferenceStore, json);
        this.tooltipConfig = new TooltipConfig(preferenceStore, json);
        this.ticketConfig = new ConfigValuesImpl(preferenceStore);
        this.stationConfig = new ConfigValuesImpl(preferenceStore);
        this.appConfig = new ConfigValuesImpl(preferenceStore);
        this.announcementConfig = new AnnouncementConfig(preferenceStore, json);
    }

    @Override
    public LocationConfig getLocationConfig() {
        return locationConfig;
    }

    @Override
    public RouteConfig getRouteConfig() {
        return routeConfig;
    }

    @Override
    public TooltipConfig getTooltipConfig() {
        return tooltipConfig;
    }

    @Override
    public PreferenceStore getPreferences() {
        // Every reader holds the same store, so returning appConfig's gives the same object as any
        // other reader's.
        return appConfig.store;
    }

    @Override
    public long getSearchRequestDelay() {
        // Reads routeConfig_searchRequestDelayInMillis; RouteConfig narrows the 300 default to int
        // and widens the stored int back, so with no stored value this gives 300 ms.
        return routeConfig.getLong(300, "searchRequestDelayInMillis");
    }
}
