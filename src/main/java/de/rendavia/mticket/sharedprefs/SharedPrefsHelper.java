package de.rendavia.mticket.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.CredentialCipher;
import de.rendavia.mticket.crypto.PrefCipherKey;

/**
 * Util class for save and retrieval of Strings, Longs
 * and Booleans from mTicketPrefs SharedPreferences.
 */
public class SharedPrefsHelper {

    /**
     * Retrieve a boolean saved to SharedPreferences using
     * {@link #saveString(Context, MobileShopPrefKey, String)}.
     *
     * @return the value parsed as a boolean.
     */
    public static boolean getBoolean(final Context context, final MobileShopPrefKey prefKey, final boolean defaultValue) {
        // The default is turned into the string "true" or "false", so a missing value parses back
        // to the default.
        final String value = getString2(context, prefKey, String.valueOf(defaultValue));
        // Any stored text other than "true", ignoring case, parses to false; it never throws.
        return Boolean.parseBoolean(value);
    }

    /**
     * Retrieve a long saved to SharedPreferences using
     * {@link #saveString(Context, MobileShopPrefKey, String)}
     *
     * @return {@code defValue} if value does not exist
     */
    public static Long getLong(final Context context, final MobileShopPrefKey prefKey, final long defValue) {
        // A stored value that is not a decimal long makes Long.valueOf throw
        // NumberFormatException.
        return Long.valueOf(getString2(context, prefKey, String.valueOf(defValue)));
    }

    /**
     * Retrieve a String saved to SharedPreferences. {@see CredentialCipher}
     *
     * @return value the value of this preference or defValue if
     * value does not exist
     */
    public static String getString2(final Context context, final MobileShopPrefKey prefKey, final String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // All helpers here share the "mTicketPrefs" file; a different file name would split reads
        // from writes.
        final SharedPreferences preferences = context.getSharedPreferences("mTicketPrefs", Context.MODE_PRIVATE);
        final String tmp = preferences.getString(prefKey.getKey(), defaultValue);
        // A stored value equal to the default is returned as is and is never decrypted, so
        // defaults must be plain text.
        if (tmp != null && !tmp.equals(defaultValue)) {
            final String key = prefKey.getKey();
            // The cipher key is built from the context and the preference key, so each key
            // decrypts only its own entry.
            return CredentialCipher.decrypt(tmp, new PrefCipherKey(context, key));
        }
        return defaultValue;
    }

    /**
     * Remove a saved value from SharedPreferences
     */
    public static void removeValue(final Context context, final MobileShopPrefKey prefKey) {
        if (context != null) {
            final SharedPreferences settings = context.getSharedPreferences("mTicketPrefs", Context.MODE_PRIVATE);
            final Editor editor = settings.edit();
            editor.remove(prefKey.getKey());
            // commit() writes synchronously, so the value is gone before this method returns.
            editor.commit();
        } else {
            LogCat.e("SharedPrefs", "removeValue called with context == null");
        }
    }

    /**
     * Save a String/Number/{@link Object#toString()}-able value to SharedPreferences. Use {@link #getString2(Context, MobileShopPrefKey, String)}
     * for retrieval.
     */
    public static void saveString(final Context context, final MobileShopPrefKey prefKey, final String value) {
        if (context != null) {
            final String key = prefKey.getKey();
            // The value is encrypted before storage, so only getString2 and its wrappers can read
            // it back.
            final String v = CredentialCipher.encrypt(value, new PrefCipherKey(context, key));
            final SharedPreferences settings = context.getSharedPreferences("mTicketPrefs", Context.MODE_PRIVATE);
            final Editor editor = settings.edit();
            editor.putString(prefKey.getKey(), v);
            editor.commit();
        } else {
            LogCat.e("SharedPrefs", "saveString called with context == null");
        }
    }

    /**
     * Determine if a value present in SharedPreferences
     */
    public static boolean hasValue(final Context context, final MobileShopPrefKey prefKey) {
        // This checks only that the key exists; it does not decrypt or validate the value.
        return context != null && context.getSharedPreferences("mTicketPrefs", Context.MODE_PRIVATE).contains(prefKey.getKey());
    }

}
