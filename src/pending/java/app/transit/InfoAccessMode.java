package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Mögliche Belegungen
 * * BRAILLE
 * * ACUSTIC
 * * COMBI
 * * UNKNOWN
 * </pre>
 */
public enum InfoAccessMode {
    /**
     * The spelling ACUSTIC is the exchanged value; renaming it breaks matching.
     */
    @EnumLabel(name="BRAILLE")BRAILLE("BRAILLE"), @EnumLabel(name="ACUSTIC")ACUSTIC("ACUSTIC"), @EnumLabel(name="COMBI")COMBI("COMBI"), @EnumLabel(name="UNKNOWN")UNKNOWN("UNKNOWN");

    /**
     * Same string as the label.
     */
    public final String value;

    InfoAccessMode(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
