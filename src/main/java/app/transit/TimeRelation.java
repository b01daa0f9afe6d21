package app.transit;

import com.squareup.moshi.Json;

/**
 * Three relations; each stored value equals its Json name.
 */
public enum TimeRelation {
    @Json(name= "BEFORE")
    BEFORE("BEFORE"),
    @Json(name= "AFTER")
    AFTER("AFTER"),
    @Json(name= "ALL")
    ALL("ALL");

    public final String value;

    TimeRelation(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
