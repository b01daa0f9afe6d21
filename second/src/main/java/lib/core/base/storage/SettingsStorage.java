package lib.core.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings the user changes in the app (language, options), kept in the app's preferences.
 */
public class SettingsStorage {

    public static final String NAME = "settings";

    public final SharedPreferences preferences;

    public SettingsStorage(Context context) {
        // during the application's attachBaseContext the base context has no application context yet
        Context app = context.getApplicationContext();
        this.preferences = (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
