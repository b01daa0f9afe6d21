package app.transit;

import annotations.EnumLabel;

/**
 * <pre>
 * Folgende Belegungen sind möglich
 * * NONE
 * * ONLINE
 * * SOCIAL
 * </pre>
 */
public enum SharingChannel {
    /**
     * Label, constructor string and name are identical for every constant.
     */
    @EnumLabel(name="NONE")NONE("NONE"), @EnumLabel(name="ONLINE")ONLINE("ONLINE"), @EnumLabel(name="SOCIAL")SOCIAL("SOCIAL");

    /**
     * Fixed at construction.
     */
    public final String value;

    SharingChannel(String v) {
        value = v;
    }

    public final String getValue() {
        return value;
    }

}
