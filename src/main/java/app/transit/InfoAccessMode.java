/*
 * Four access modes, UNKNOWN among them, that Moshi maps to and from JSON using the @Json labels;
 * getValue returns the same text as value.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen
 * * BRAILLE
 * * ACUSTIC
 * * COMBI
 * * UNKNOWN
 * </pre>
 */
public enum InfoAccessMode {
    @Json(name="BRAILLE")BRAILLE("BRAILLE"), @Json(name="ACUSTIC")ACUSTIC("ACUSTIC"), @Json(name="COMBI")COMBI("COMBI"), @Json(name="UNKNOWN")UNKNOWN("UNKNOWN");

    public final String value;

    InfoAccessMode(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
