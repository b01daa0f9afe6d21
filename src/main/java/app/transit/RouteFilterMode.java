/*
 * Two route filter modes, serialized by Moshi under their Json names and mirrored in value.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum RouteFilterMode {
    @Json(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    RouteFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
