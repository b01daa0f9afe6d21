/*
 * Two position modes, MAIN and POSITION, that Moshi reads and writes through the Json names on
 * each constant.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * Both stored values equal their Json names.
 */
public enum PositionMode {
    @Json(name = "MAIN")
    MAIN("MAIN"),
    @Json(name = "POSITION")
    POSITION("POSITION");

    public final String value;

    /**
     * Implicitly private even without the modifier, and called once per constant at class load.
     */
    private PositionMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
