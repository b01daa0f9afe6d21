/*
 * Three device states that Moshi maps to JSON strings of the same spelling; getValue returns the
 * stored text, which equals name() for all three.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegung
 * * READY
 * * OUTOFORDER
 * * UNKNOWN
 * </pre>
 */
public enum DeviceStatus {
    @Json(name="READY")READY("READY"), @Json(name="OUTOFORDER")OUTOFORDER("OUTOFORDER"), @Json(name="UNKNOWN")UNKNOWN("UNKNOWN");

    public final String value;

    DeviceStatus(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
