package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Mögliche Belegungen sind
 * * NO
 * * POSSIBLE
 * * REQUIRED
 * </pre>
 */
public enum ReservationMode2 {
    /**
     * Label and constructor string equal the constant name.
     */
    @EnumLabel(name="NO")NO("NO"), @EnumLabel(name="POSSIBLE")POSSIBLE("POSSIBLE"), @EnumLabel(name="REQUIRED")REQUIRED("REQUIRED");

    /**
     * Fixed per constant.
     */
    public final String value;

    ReservationMode2(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
