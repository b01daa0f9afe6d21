package app.transit;

import com.squareup.moshi.Json;

/**
 * Constants map one-to-one to label strings; renaming a constant alone changes neither its
 * Json name nor its stored value.
 */
public enum ServiceDayType {


    @Json(name= "WEEKDAYS")
    WEEKDAYS("WEEKDAYS"),
    @Json(name= "SATURDAYS")
    SATURDAYS("SATURDAYS"),
    @Json(name= "SUNDAYS")
    SUNDAYS("SUNDAYS"),
    @Json(name= "CHRISTMAS_EVE")
    CHRISTMAS_EVE("CHRISTMAS_EVE"),
    @Json(name= "CHRISTMAS")
    CHRISTMAS("CHRISTMAS"),
    @Json(name= "NEW_YEARS_EVE")
    NEW_YEARS_EVE("NEW_YEARS_EVE"),
    @Json(name= "NEW_YEAR")
    NEW_YEAR("NEW_YEAR");

    public final String value;

    ServiceDayType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
