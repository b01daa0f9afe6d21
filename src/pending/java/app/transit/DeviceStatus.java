package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Mögliche Belegung
 * * READY
 * * OUTOFORDER
 * * UNKNOWN
 * </pre>
 */
public enum DeviceStatus {
    /**
     * Label and constructor string equal the constant name.
     */
    @EnumLabel(name="READY")READY("READY"), @EnumLabel(name="OUTOFORDER")OUTOFORDER("OUTOFORDER"), @EnumLabel(name="UNKNOWN")UNKNOWN("UNKNOWN");

    /**
     * Fixed per constant.
     */
    public final String value;

    DeviceStatus(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
