package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen
 * * UNKNOWN
 * * STATION
 * * ADDRESS
 * * POI
 * * COORDINATE
 * </pre>
 */
public enum PlaceType {
    /**
     * Label and constructor string equal the constant name; the same set appears in RegionalSDNameType.
     */
    @Json(name="UNKNOWN")UNKNOWN("UNKNOWN"), @Json(name="STATION")STATION("STATION"), @Json(name="ADDRESS")ADDRESS("ADDRESS"), @Json(name="POI")POI("POI"), @Json(name="COORDINATE")COORDINATE("COORDINATE");

    /**
     * Fixed per constant.
     */
    public final String value;

    PlaceType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
