/*
 * Two key filter modes that Moshi serializes under their Json names, with each name also kept in
 * value.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum KeyFilterMode {
    @Json(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    KeyFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
