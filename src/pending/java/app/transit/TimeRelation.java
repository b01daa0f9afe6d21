package app.transit;

import annotations.EnumLabel;

/**
 * Three relations; each stored value equals its EnumLabel name.
 */
public enum TimeRelation {
    @EnumLabel(name= "BEFORE")
    BEFORE("BEFORE"),
    @EnumLabel(name= "AFTER")
    AFTER("AFTER"),
    @EnumLabel(name= "ALL")
    ALL("ALL");

    public final String value;

    TimeRelation(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
