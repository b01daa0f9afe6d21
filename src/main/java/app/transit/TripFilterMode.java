/*
 * Two trip filter modes, mapped by Moshi through their Json names and kept as the same string in
 * value.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum TripFilterMode {
    @Json(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    TripFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
