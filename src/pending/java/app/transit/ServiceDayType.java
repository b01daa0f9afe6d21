package app.transit;

import annotations.EnumLabel;

/**
 * Constants map one-to-one to label strings; renaming a constant alone changes neither its
 * EnumLabel name nor its stored value.
 */
public enum ServiceDayType {


    @EnumLabel(name= "WEEKDAYS")
    WEEKDAYS("WEEKDAYS"),
    @EnumLabel(name= "SATURDAYS")
    SATURDAYS("SATURDAYS"),
    @EnumLabel(name= "SUNDAYS")
    SUNDAYS("SUNDAYS"),
    @EnumLabel(name= "CHRISTMAS_EVE")
    CHRISTMAS_EVE("CHRISTMAS_EVE"),
    @EnumLabel(name= "CHRISTMAS")
    CHRISTMAS("CHRISTMAS"),
    @EnumLabel(name= "NEW_YEARS_EVE")
    NEW_YEARS_EVE("NEW_YEARS_EVE"),
    @EnumLabel(name= "NEW_YEAR")
    NEW_YEAR("NEW_YEAR");

    public final String value;

    ServiceDayType(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
