package app.transit;

import annotations.EnumLabel;

/**
 * Both constants store their EnumLabel name as their value; edit the two together.
 */
public enum ConnectionFilterMode {
    @EnumLabel(name = "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name = "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    private ConnectionFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
