/*
 * Five location kinds that Moshi maps by their Json names; value repeats each name for use outside
 * Moshi.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum LocationType {
    @Json(name= "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name= "STATION")
    STATION("STATION"),
    @Json(name= "ADDRESS")
    ADDRESS("ADDRESS"),
    @Json(name= "POI")
    POI("POI"),
    @Json(name= "COORDINATE")
    COORDINATE("COORDINATE");

    public final String value;

    /**
     * Each constant passes its own Json name, so value always equals name() here.
     */
    LocationType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
