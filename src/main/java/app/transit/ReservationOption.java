package app.transit;

import com.squareup.moshi.Json;

/**
 * The stored value equals the Json name for every constant, so either can serve as the wire
 * string.
 */
public enum ReservationOption {
    @Json(name="NO")
    NO("NO"),
    @Json(name="POSSIBLE")
    POSSIBLE("POSSIBLE"),
    @Json(name="REQUIRED")
    REQUIRED("REQUIRED");

    public final String value;

    private ReservationOption(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
