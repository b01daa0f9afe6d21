/*
 * Two route modes, MAIN and SEQUENCE, that Moshi maps by Json name, with value holding the same
 * string.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum RouteMode {
    @Json(name= "MAIN")
    MAIN("MAIN"),
    @Json(name= "SEQUENCE")
    SEQUENCE("SEQUENCE");

    public final String value;

    RouteMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
