/*
 * Three-level setting, NO, POSSIBLE or REQUIRED, that Moshi converts using each constant's @Json
 * name; value and getValue carry that same string.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen sind
 * * NO
 * * POSSIBLE
 * * REQUIRED
 * </pre>
 */
public enum OptimizerRouteTariffInfosExtraFareType {
    @Json(name="NO")NO("NO"), @Json(name="POSSIBLE")POSSIBLE("POSSIBLE"), @Json(name="REQUIRED")REQUIRED("REQUIRED");

    public final String value;

    OptimizerRouteTariffInfosExtraFareType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
