package de.talnolor.hci.model;

import g.a.y.c0.WireName;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant's value equals its wire name.
 */
public enum HCIConnectionErrorType {

    @WireName("EXP")
    EXP("EXP"),

    @WireName("OK")
    OK("OK"),

    @WireName("OK_LATE")
    OK_LATE("OK_LATE"),

    @WireName("RCF")
    RCF("RCF"),

    @WireName("REM")
    REM("REM"),

    @WireName("WARN")
    WARN("WARN");

    private final String value;
    /**
     * Filled once when the class loads and used only for lookup afterwards.
     */
    private static Map<String, HCIConnectionErrorType> constants = new HashMap<>();

    static {
        for (HCIConnectionErrorType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConnectionErrorType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matching is exact and case-sensitive; unknown or null input throws IllegalArgumentException
     * rather than returning null.
     */
    public static HCIConnectionErrorType fromValue(String value) {
        HCIConnectionErrorType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
