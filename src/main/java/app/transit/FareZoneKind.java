package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * ZONE
 * * GH_ZONE
 * * RING
 * * COUNTY
 * * GH
 * * NET
 * * ZG
 * * STADTVERKEHR
 * </pre>
 */
public enum FareZoneKind {
    /**
     * Label and constructor string equal the name; the same set appears in several enums, so
     * changes should be made in all of them.
     */
    @Json(name="ZONE")ZONE("ZONE"), @Json(name="GH_ZONE")GH_ZONE("GH_ZONE"), @Json(name="RING")RING("RING"), @Json(name="COUNTY")COUNTY("COUNTY"),
    @Json(name="GH")GH("GH"), @Json(name="NET")NET("NET"), @Json(name="ZG")ZG("ZG"), @Json(name="STADTVERKEHR")STADTVERKEHR("STADTVERKEHR");

    /**
     * Fixed per constant.
     */
    public final String value;

    FareZoneKind(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
