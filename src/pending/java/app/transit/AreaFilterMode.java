package app.transit;

import annotations.EnumLabel;

/**
 * The label and value repeat the constant name; rename all three together.
 */
public enum AreaFilterMode {
    @EnumLabel(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    AreaFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
