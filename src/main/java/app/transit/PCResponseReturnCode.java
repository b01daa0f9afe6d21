/*
 * Return codes, OK plus five others, that Moshi reads from and writes to JSON through the @Json
 * names.
 */
package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Mögliche Belegungen sind
 * * OK
 * * ERROR_ROUTE
 * * ERROR_COMM
 * * ERROR_CN_TOO_MANY
 * * ERROR_TEXT
 * * START_DEST_TOO_CLOSE
 * </pre>
 */
public enum PCResponseReturnCode {
    @Json(name="OK")OK("OK"), @Json(name="ERROR_ROUTE")ERROR_ROUTE("ERROR_ROUTE"), @Json(name="ERROR_COMM")ERROR_COMM("ERROR_COMM"), @Json(name="ERROR_CN_TOO_MANY")ERROR_CN_TOO_MANY("ERROR_CN_TOO_MANY"),
    @Json(name="ERROR_TEXT")ERROR_TEXT("ERROR_TEXT"), @Json(name="START_DEST_TOO_CLOSE")START_DEST_TOO_CLOSE("START_DEST_TOO_CLOSE");

    /**
     * Holds the same text as the constant name for all six constants, so getValue and name() give
     * the same result here.
     */
    public final String value;

    PCResponseReturnCode(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
