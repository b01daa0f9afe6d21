/*
 * Six request statuses mapped by Moshi through their Json names. Each constant also keeps the same
 * string in value for direct comparison or logging.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum RequestStatus {
    @Json(name= "OK")
    OK("OK"),
    @Json(name= "ERROR_ROUTE")
    ERROR_ROUTE("ERROR_ROUTE"),
    @Json(name= "ERROR_COMM")
    ERROR_COMM("ERROR_COMM"),
    @Json(name= "ERROR_CN_TOO_MANY")
    ERROR_CN_TOO_MANY("ERROR_CN_TOO_MANY"),
    @Json(name= "ERROR_TEXT")
    ERROR_TEXT("ERROR_TEXT"),
    @Json(name= "START_DEST_TOO_CLOSE")
    START_DEST_TOO_CLOSE("START_DEST_TOO_CLOSE");

    /**
     * Matches name() for all six constants because each constructor call passes the constant's own
     * name.
     */
    public final String value;

    RequestStatus(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
