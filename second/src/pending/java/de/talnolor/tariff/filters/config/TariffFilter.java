/*
 * Holds one tariff filter as read from configuration: its appearance, category, option names,
 * default option and whether the chosen value persists.
 */
package de.talnolor.tariff.filters.config;

import androidx.annotation.Nullable;

import de.talnolor.proguard.KeepFields;

import app.core.serialization.annotation.DefaultValue;

import java.util.List;

@KeepFields
public class TariffFilter {

    private TariffFilterAppearance appearance;
    private String category;
    @DefaultValue("default")
    private String defaultOption;
    private List<String> options;
    /**
     * The value is false unless the configuration sets it.
     */
    private boolean persistent = false;

    public TariffFilterAppearance getAppearance() {
        return appearance;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Marked nullable, so callers must handle a missing default even though the field carries a
     * DefaultValue annotation.
     */
    @Nullable
    public String getDefaultOption() {
        return defaultOption;
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
