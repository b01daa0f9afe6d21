/*
 * Three scope levels, SINGLE_LINE, ALL_LINES_OF_CARRIER and COMPLETE_NET, that Moshi serialises by
 * @Json name; each value matches its constant name and is returned by getValue.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen
 * * SINGLE_LINE
 * * ALL_LINES_OF_CARRIER
 * * COMPLETE_NET
 * </pre>
 */
public enum TicketNetworkScope {
    @Json(name="SINGLE_LINE")SINGLE_LINE("SINGLE_LINE"), @Json(name="ALL_LINES_OF_CARRIER")ALL_LINES_OF_CARRIER("ALL_LINES_OF_CARRIER"), @Json(name="COMPLETE_NET")COMPLETE_NET("COMPLETE_NET");

    public final String value;

    TicketNetworkScope(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
