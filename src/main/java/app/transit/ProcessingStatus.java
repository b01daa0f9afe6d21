/*
 * Six processing statuses, OK and five errors. Moshi maps each by its Json name, and value holds
 * that same string for callers outside serialization.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum ProcessingStatus {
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
     * Set by the private constructor, with no setter, so each constant's string is fixed for the
     * life of the program.
     */
    public final String value;

    private ProcessingStatus(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
