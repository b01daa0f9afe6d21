package app.transit;

import annotations.EnumLabel;

/**
 * Only two modes; the stored value always matches the EnumLabel name.
 */
public enum StopFilterMode {
    @EnumLabel(name="NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name="HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    private StopFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
