/*
 * Two filter modes that Moshi reads and writes through their Json names, with getValue returning
 * that same string.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum AreaFilterMode {
    @Json(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    AreaFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
