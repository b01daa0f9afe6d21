/*
 * Immutable box around one AppConfig, so it travels as its own type.
 */
package app.di3;

import app.linecolor.AppConfig;

public final class ConfigHolder {

    public final AppConfig config;

    public ConfigHolder(AppConfig appConfig) {
        this.config = appConfig;
    }
}
