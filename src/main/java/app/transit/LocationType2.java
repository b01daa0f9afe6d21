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
public enum LocationType2 {
    /**
     * Label and constructor string equal the constant name; the same set appears in PlaceType.
     */
    @Json(name="UNKNOWN")UNKNOWN("UNKNOWN"), @Json(name="STATION")STATION("STATION"), @Json(name="ADDRESS")ADDRESS("ADDRESS"), @Json(name="POI")POI("POI"), @Json(name="COORDINATE")COORDINATE("COORDINATE");

    /**
     * Fixed per constant.
     */
    public final String value;

    LocationType2(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
