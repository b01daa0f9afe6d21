package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Mögliche Belegungen sind
 * * PLANDATA
 * * REALTIME
 * * AUTO
 * </pre>
 */
public enum DataSource {
    /**
     * Label and constructor string equal the constant name.
     */
    @EnumLabel(name="PLANDATA")PLANDATA("PLANDATA"), @EnumLabel(name="REALTIME")REALTIME("REALTIME"), @EnumLabel(name="AUTO")AUTO("AUTO");

    /**
     * Fixed per constant.
     */
    public final String value;

    DataSource(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
