/*
 * Filter choice, NO_FILTER or HVV_LISTED, that Moshi reads and writes through @Json names;
 * getValue yields the identical string stored in value.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen
 * * NO_FILTER
 * * HVV_LISTED
 * </pre>
 */
public enum SingleTicketOptimizerRequestFilterType {
    @Json(name="NO_FILTER")NO_FILTER("NO_FILTER"), @Json(name="HVV_LISTED")HVV_LISTED("HVV_LISTED");

    public final String value;

    SingleTicketOptimizerRequestFilterType(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
