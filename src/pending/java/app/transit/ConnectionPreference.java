package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * NONE
 * * SECOND
 * * FIRST
 * * SCHNELL
 * </pre>
 */
public enum ConnectionPreference {
    /**
     * The mixed-language SCHNELL is a literal value and must stay as written.
     */
    @EnumLabel(name="NONE")NONE("NONE"), @EnumLabel(name="SECOND")SECOND("SECOND"), @EnumLabel(name="FIRST")FIRST("FIRST"), @EnumLabel(name="SCHNELL")SCHNELL("SCHNELL");

    /**
     * Same as the label.
     */
    public final String value;

    ConnectionPreference(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
