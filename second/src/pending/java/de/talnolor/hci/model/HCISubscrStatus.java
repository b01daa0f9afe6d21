package de.talnolor.hci.model;

import g.a.y.c0.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Status values of a subscription; each constant's wire string equals its name.
 */
public enum HCISubscrStatus {

    @EnumValue("ACTIVE")
    ACTIVE("ACTIVE"),

    @EnumValue("DEACTIVATED_BY_USER")
    DEACTIVATED_BY_USER("DEACTIVATED_BY_USER"),

    @EnumValue("END_OF_MONITORING")
    END_OF_MONITORING("END_OF_MONITORING"),

    @EnumValue("EXPIRED")
    EXPIRED("EXPIRED"),

    @EnumValue("INCOMP")
    INCOMP("INCOMP"),

    @EnumValue("INVALID")
    INVALID("INVALID"),

    @EnumValue("MONITORING")
    MONITORING("MONITORING"),

    @EnumValue("NONE")
    NONE("NONE"),

    @EnumValue("NOT_MATCHING")
    NOT_MATCHING("NOT_MATCHING"),

    @EnumValue("SNOOZED_TODAY")
    SNOOZED_TODAY("SNOOZED_TODAY");

    /**
     * Lookup from wire string to constant, filled once when the class loads; a duplicate value
     * would let the later constant win.
     */
    private static Map<String, HCISubscrStatus> constants = new HashMap<>();

    static {
        for (HCISubscrStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubscrStatus(String v) {
        value = v;
    }

    /**
     * Reverse of toString; an unknown string, including null, throws IllegalArgumentException
     * instead of returning null.
     */
    public static HCISubscrStatus fromValue(String v) {
        HCISubscrStatus constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire string, not just the constant name, so renaming a constant alone keeps the
     * serialised form.
     */
    @Override
    public String toString() {
        return value;
    }

}
