package v4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote config store: one SharedPreferences file that holds every value as a string. Writes
 * are batched in one editor ({@link #edit()}) until the caller applies it and sets
 * {@link #editor} back to null.
 */
public final class StringPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;
    /** The open write batch, or null when none is pending. */
    public SharedPreferences.Editor editor;

    /** The app's default preference file. */
    public StringPreferenceStore(Context context) {
        this(context, context.getPackageName() + "_preferences");
    }

    public StringPreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The pending write batch, opened on first use. */
    public SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** The number stored under key; defaultValue when it is missing or not a number. */
    public int getInt(int defaultValue, String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
