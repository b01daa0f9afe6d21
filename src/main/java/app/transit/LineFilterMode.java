package app.transit;

import com.squareup.moshi.Json;

/**
 * The stored value and Json name equal the constant name.
 */
public enum LineFilterMode {
    @Json(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    LineFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
