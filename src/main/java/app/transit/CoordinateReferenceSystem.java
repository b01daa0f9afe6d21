/*
 * Five coordinate system codes that Moshi maps to EPSG_-prefixed Json strings, with each string
 * also kept in value.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum CoordinateReferenceSystem {
    @Json(name="EPSG_4326")
    _4326("EPSG_4326"),
    @Json(name="EPSG_31466")
    _31466("EPSG_31466"),
    @Json(name="EPSG_31467")
    _31467("EPSG_31467"),
    @Json(name="EPSG_31468")
    _31468("EPSG_31468"),
    @Json(name="EPSG_31469")
    _31469("EPSG_31469");

    /**
     * This differs from name(): _4326.name() is "_4326", while value is "EPSG_4326".
     */
    public final String value;

    private CoordinateReferenceSystem(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
