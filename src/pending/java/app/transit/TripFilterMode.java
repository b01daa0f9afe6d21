package app.transit;

import annotations.EnumLabel;

/**
 * The label, value and constant name are identical; keep them aligned together.
 */
public enum TripFilterMode {
    @EnumLabel(name= "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name= "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    TripFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
