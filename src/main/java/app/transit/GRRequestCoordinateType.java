/*
 * Five EPSG coordinate system codes exchanged as JSON strings through Moshi.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegung
 * * EPSG_4326
 * * EPSG_31466
 * * EPSG_31467
 * * EPSG_31468
 * * EPSG_31469
 * </pre>
 */
public enum GRRequestCoordinateType {
    @Json(name="EPSG_4326")_4326("EPSG_4326"), @Json(name="EPSG_31466")_31466("EPSG_31466"), @Json(name="EPSG_31467")_31467("EPSG_31467"), @Json(name="EPSG_31468")_31468("EPSG_31468"), @Json(name="EPSG_31469")_31469("EPSG_31469");

    public final String value;

    GRRequestCoordinateType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
