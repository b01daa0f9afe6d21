package app.transit;

import com.squareup.moshi.Json;

/**
 * Both constants store their Json name as their value; edit the two together.
 */
public enum ConnectionFilterMode {
    @Json(name = "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name = "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    private ConnectionFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
