package app.transit;

import com.squareup.moshi.Json;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * NONE
 * * ONLINE
 * * SOCIAL
 * </pre>
 */
public enum SharingChannel {
    /**
     * Label, constructor string and name are identical for every constant.
     */
    @Json(name="NONE")NONE("NONE"), @Json(name="ONLINE")ONLINE("ONLINE"), @Json(name="SOCIAL")SOCIAL("SOCIAL");

    /**
     * Fixed at construction.
     */
    public final String value;

    SharingChannel(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
