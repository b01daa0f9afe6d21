package app.transit;

import annotations.EnumLabel;

/**
 * Two modes, each stored value identical to its label.
 */
public enum StationFilterMode {
    @EnumLabel(name = "NO_FILTER")
    NO_FILTER("NO_FILTER"),
    @EnumLabel(name = "HVV_LISTED")
    HVV_LISTED("HVV_LISTED");

    public final String value;

    private StationFilterMode(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
