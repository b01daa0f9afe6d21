package app.linecolor;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Map;

import v4.PreferenceStore;
import v4.StringPreferenceStore;

/**
 * The announcement settings of the remote config: per service type short name, the lines that the
 * all tab lists even when no announcement names them, stored as JSON under
 * "announcementConfig_linesToAlwaysShow_" + short name.
 */
public final class AnnouncementConfig {
    public final StringPreferenceStore preferences;
    public final Moshi moshi;

    /** Used when a stored list can't be read; none are built in, so such a type shows no extra lines. */
    public final Map<String, Map<String, String>> defaultLinesToAlwaysShow = Collections.emptyMap();

    public AnnouncementConfig(PreferenceStore preferenceStore, Moshi json) {
        this.preferences = (StringPreferenceStore) preferenceStore;
        this.moshi = json;
    }
}
