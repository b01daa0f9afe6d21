package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Mögliche Belegungen
 * * NO_FILTER
 * * HVV_LISTED
 * </pre>
 */
public enum StationFilterMode2 {
    /**
     * Label and constructor string equal the constant name.
     */
    @EnumLabel(name="NO_FILTER")NO_FILTER("NO_FILTER"), @EnumLabel(name="HVV_LISTED")HVV_LISTED("HVV_LISTED");

    /**
     * Fixed per constant.
     */
    public final String value;

    StationFilterMode2(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
