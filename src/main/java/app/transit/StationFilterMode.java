/*
 * Two station filter modes whose Json names equal their constant names, with that string also held
 * in value.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum StationFilterMode {
    @Json(name = "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name = "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    private StationFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
