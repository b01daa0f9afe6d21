package app.transit;

import annotations.EnumLabel;

/**
 * The stored value and EnumLabel name equal the constant name.
 */
public enum LineFilterMode {
    @EnumLabel(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    LineFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
