package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * NONE
 * * SECOND
 * * FIRST
 * * SCHNELL
 * </pre>
 */
public enum ConnectionPreference {
    /**
     * The mixed-language SCHNELL is a literal value and must stay as written.
     */
    @Json(name="NONE")NONE("NONE"), @Json(name="SECOND")SECOND("SECOND"), @Json(name="FIRST")FIRST("FIRST"), @Json(name="SCHNELL")SCHNELL("SCHNELL");

    /**
     * Same as the label.
     */
    public final String value;

    ConnectionPreference(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
