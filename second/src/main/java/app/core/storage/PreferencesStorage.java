/*
 * Keeps strings in a private shared preferences file named "storage_" plus the store name, and
 * writes each change with commit, which returns only once the write has finished.
 */
package app.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link KeyValueStorage} in the app's shared preferences ("storage_&lt;name&gt;").
 */
public class PreferencesStorage implements KeyValueStorage {

    public final SharedPreferences preferences;

    public PreferencesStorage(Context context, String name) {
        this.preferences = context.getSharedPreferences("storage_" + name, Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key) {
        return preferences.getString(key, null);
    }

    /** A null value removes the key. */
    @Override
    public void put(String key, String value) {
        if (value == null) {
            // A null value removes the key, so a later get returns null for it.
            remove(key);
        } else {
            preferences.edit().putString(key, value).commit();
        }
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Set<String> keys() {
        // Copied into a new set so the caller can change the result without touching the
        // preferences.
        return new HashSet<>(preferences.getAll().keySet());
    }
}
