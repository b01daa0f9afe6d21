package app.linecolor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import app.storage.CrashReporter;
import de.zenbetro.info.repositories.repository.config.model.ConfigTooltipReleaseNotes;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

/**
 * Tooltip settings: integer thresholds and the release notes list (JSON, read with the parser).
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

    /**
     * The release notes under "tooltipConfig_releaseNotes"; null when the key is missing or its
     * JSON cannot be read (the failure is reported).
     */
    public final List<ConfigTooltipReleaseNotes> getTooltipReleaseNotesList() {
        String json = ((StringPreferenceStore) store).getString("tooltipConfig_releaseNotes", null);
        if (json == null) {
            return null;
        }
        try {
            return parser.<List<ConfigTooltipReleaseNotes>>adapter(Types.newParameterizedType(List.class, ConfigTooltipReleaseNotes.class)).fromJson(json);
        } catch (Throwable th) {
            CrashReporter.report(th);
            return null;
        }
    }
}
