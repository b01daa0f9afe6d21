package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * BUS
 * * TRAIN
 * * SHIP
 * * FOOTPATH
 * * BICYCLE
 * * AIRPLANE
 * * CHANGE
 * * CHANGE_SAME_PLATFORM
 * </pre>
 */
public enum GRRequestToDestBy {
    /**
     * Label and constructor string equal the constant name; the identical list also appears in
     * several other mode enums, which should be changed together.
     */
    @Json(name="BUS")BUS("BUS"), @Json(name="TRAIN")TRAIN("TRAIN"), @Json(name="SHIP")SHIP("SHIP"), @Json(name="FOOTPATH")FOOTPATH("FOOTPATH"),
    @Json(name="BICYCLE")BICYCLE("BICYCLE"), @Json(name="AIRPLANE")AIRPLANE("AIRPLANE"), @Json(name="CHANGE")CHANGE("CHANGE"), @Json(name="CHANGE_SAME_PLATFORM")CHANGE_SAME_PLATFORM("CHANGE_SAME_PLATFORM");

    /**
     * Fixed per constant.
     */
    public final String value;

    GRRequestToDestBy(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
