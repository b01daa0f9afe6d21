/*
 * Six routing profiles that Moshi converts to and from JSON strings through each constant's @Json
 * name, with the same text also kept in value for code that needs it as a plain string.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen sind
 * * BICYCLE_NORMAL
 * * BICYCLE_RACING
 * * BICYCLE_QUIET_ROADS
 * * BICYCLE_MAIN_ROADS
 * * BICYCLE_BAD_WEATHER
 * * FOOT_NORMAL
 * </pre>
 */
public enum BicycleProfile {
    @Json(name="BICYCLE_NORMAL")BICYCLE_NORMAL("BICYCLE_NORMAL"), @Json(name="BICYCLE_RACING")BICYCLE_RACING("BICYCLE_RACING"), @Json(name="BICYCLE_QUIET_ROADS")BICYCLE_QUIET_ROADS("BICYCLE_QUIET_ROADS"),
    @Json(name="BICYCLE_MAIN_ROADS")BICYCLE_MAIN_ROADS("BICYCLE_MAIN_ROADS"), @Json(name="BICYCLE_BAD_WEATHER")BICYCLE_BAD_WEATHER("BICYCLE_BAD_WEATHER"), @Json(name="FOOT_NORMAL")FOOT_NORMAL("FOOT_NORMAL");

    public final String value;

    BicycleProfile(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
