package app.linecolor;

import com.squareup.moshi.Moshi;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

/**
 * Tooltip integer settings; the parser is kept but not used by the code shown.
 */
public final class TooltipConfig {
    public final PreferenceStore store;
    public final Moshi parser;

    public TooltipConfig(PreferenceStore preferenceStore, Moshi json) {
        this.store = preferenceStore;
        this.parser = json;
    }

    /**
     * The key is "tooltipConfig_" + key, and currentSize is the default.
     */
    public final int getTooltipInt(int currentSize, String key) {
        return ((StringPreferenceStore) store).getInt(currentSize, "tooltipConfig_".concat(key));
    }
}
