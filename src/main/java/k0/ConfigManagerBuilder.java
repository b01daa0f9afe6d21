package k0;

import android.content.Context;

import v4.PreferenceStore;

/**
 * The remote-config library's builder of RemoteConfigManager: a store and a download client
 * chosen by the caller, or defaults (the file cache client, a store named prefsName).
 */
public final class ConfigManagerBuilder {
    public final Context context;
    public PreferenceStore configStore;
    public CachedClient cache;
    /** The preference file of the default store; null or empty selects the app's default file. */
    public String prefsName;

    public ConfigManagerBuilder(Context context) {
        this.context = context;
    }
}
