/*
 * Four refresh modes, each carrying a string equal to its own name; a lookup table filled at class
 * load maps strings back to modes, so toString output round-trips through fromValue.
 */
package de.talnolor.widget.utils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum RefreshMode {

    ONLINE_REFRESH_ALL("ONLINE_REFRESH_ALL"),
    ONLINE_REFRESH_STATIONTABLE("ONLINE_REFRESH_STATIONTABLE"),
    OFFLINE_REFRESH("OFFLINE_REFRESH"),
    SLEEP_MODE("SLEEP_MODE");

    private final String value;
    private static Map<String, RefreshMode> constants = new HashMap<>();

    static {
        for (RefreshMode c : values()) {
            constants.put(c.value, c);
        }
    }

    RefreshMode(String value) {
        this.value = value;
    }

    @NonNull
    public static RefreshMode fromValue(String value) {
        RefreshMode constant = constants.get(value);
        if (constant == null) {
            // Null or unrecognised strings, such as "foo", fall back to ONLINE_REFRESH_ALL instead
            // of failing.
            return ONLINE_REFRESH_ALL;
        } else {
            return constant;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return this.value;
    }
}
