package app.flow2;

import android.content.SharedPreferences;

/**
 * The members of the merge bag ComposeUtils (src/pending/java/app/flow2/ComposeUtils.java) that the
 * settings and start-up code call now; when the pending file compiles it replaces this one.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void putBooleanPref(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Appends the throwable and then middle; the returned string includes everything already in
     * builder.
     */
    public static String appendThrowable(StringBuilder builder, Throwable throwable, String middle) {
        builder.append(throwable);
        builder.append(middle);
        return builder.toString();
    }
}
