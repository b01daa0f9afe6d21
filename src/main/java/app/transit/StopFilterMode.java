package app.transit;

import com.squareup.moshi.Json;

/**
 * Only two modes; the stored value always matches the Json name.
 */
public enum StopFilterMode {
    @Json(name="NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @Json(name="HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    private StopFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
