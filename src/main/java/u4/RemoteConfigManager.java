package u4;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import de.obvovan.lib.rcm.update.AppUpdate;
import k0.CachedClient;
import v4.PreferenceStore;
import v4.StringPreferenceStore;

/**
 * The remote-config library's manager: the fetch (FetchRemoteConfigAction) downloads the config
 * file with {@link #client} and keeps its values in {@link #configStore}, flattened to the keys
 * the app's config readers ask for ("smexConfig_prepopulate",
 * "lantaTroConfig_defaultTimeFrameFromTime", ...), and the app update the file offered in
 * {@link #appUpdate}.
 */
public final class RemoteConfigManager {
    public final CachedClient client;
    public final PreferenceStore configStore;
    public final Context context;
    /** The app update of the last fetched config; null when it offered none. */
    public AppUpdate appUpdate;

    public RemoteConfigManager(Context context, CachedClient client, PreferenceStore configStore) {
        this.context = context;
        this.client = client;
        this.configStore = configStore;
    }

    /**
     * Writes value into the store's open batch under key: each member of an object under
     * key_member (a top-level member under its own name), anything else as its text (numbers and
     * flags as written, lists as JSON). JSON null stores nothing.
     */
    public void storeValue(Object value, String key) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                storeValue(object.get(name), key == null ? name : key + "_" + name);
            }
        } else if (key != null && value != null && value != JSONObject.NULL) {
            ((StringPreferenceStore) configStore).edit().putString(key, String.valueOf(value));
        }
    }

    /**
     * Marks the offered update acknowledged when its version is the one the store keeps as
     * acknowledged (rcm_acknowledged_update_version), so a "once" update is not offered again.
     */
    public void markAcknowledged(AppUpdate update) {
        if (update != null) {
            int acknowledged = ((StringPreferenceStore) configStore).getInt(-1, "rcm_acknowledged_update_version");
            update.setUpdateAcknowledged(acknowledged >= update.getAvailableVersion());
        }
    }
}
