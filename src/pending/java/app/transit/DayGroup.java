package app.transit;

import annotations.EnumLabel;

/**
 * Each stored value repeats its EnumLabel name exactly.
 */
public enum DayGroup {
    @EnumLabel(name= "WEEKDAY")
    WEEKDAY("WEEKDAY"),
    @EnumLabel(name= "WEEKEND")
    WEEKEND("WEEKEND");

    public final String value;

    DayGroup(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
