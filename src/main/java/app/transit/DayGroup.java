package app.transit;

import com.squareup.moshi.Json;

/**
 * Each stored value repeats its Json name exactly.
 */
public enum DayGroup {
    @Json(name= "WEEKDAY")
    WEEKDAY("WEEKDAY"),
    @Json(name= "WEEKEND")
    WEEKEND("WEEKEND");

    public final String value;

    DayGroup(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
