package app.core.config;

import core.base.app.config.ConfigSource;

/**
 * The app's configuration: typed access to the values of a {@link ConfigSource}. The app creates
 * one at start (its subclass MainConfig), reachable through {@link #instance}.
 */
public class AppConfig {

    public static AppConfig instance;

    public final ConfigSource settings;

    public AppConfig(ConfigSource settings) {
        this.settings = settings;
        instance = this;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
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
