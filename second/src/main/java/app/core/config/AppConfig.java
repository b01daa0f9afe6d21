package app.core.config;

import android.content.Context;

import core.base.app.config.ConfigSource;
import lib.core.base.storage.SettingsStorage;

/**
 * The app's configuration: typed access to the values of a {@link ConfigSource}. The app creates
 * one at start (its subclass MainConfig), reachable through {@link #instance}.
 */
public class AppConfig {

    public static AppConfig instance;

    public final ConfigSource settings;

    /** the product bits every product filter of a request includes (BASE_PRODUCT_MASK) */
    public final int baseProductMask;

    /** the settings the user changed in the app; null until the app's start sets them */
    public SettingsStorage storage;

    public AppConfig(ConfigSource settings) {
        this.settings = settings;
        this.baseProductMask = settings.getInt("BASE_PRODUCT_MASK", 0);
        instance = this;
    }

    /** The shipped configuration and the user's settings of this app. */
    public AppConfig(Context context, SettingsStorage storage) {
        this(ConfigSource.load());
        this.storage = storage;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    /** Whether the user can set alerts for connections (reminders before departure). */
    public boolean isConnectionAlertsEnabled() {
        return getBoolean("CONNECTION_ALERTS_ENABLED", true);
    }

    /** Whether the app accompanies the connection the user travels (the active connection). */
    public boolean isActiveConnectionEnabled() {
        return getBoolean("ACTIVE_CONNECTION_ENABLED", false);
    }

    /** Whether usage tracking may run at all (the configured trackers still decide what is sent). */
    public boolean isTrackingEnabled() {
        return getBoolean("TRACKING_ENABLED", true);
    }

    /** How many via stops a connection request may have. */
    public int getMaxVias() {
        return 0;
    }

    /** How many stops a connection request may exclude. */
    public int getMaxAntiVias() {
        return 0;
    }
}
