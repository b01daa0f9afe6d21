package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterType {
    @d("ADMIN")
    ADMIN("ADMIN"),
    @d("CAT")
    CAT("CAT"),
    @d("CH")
    CH("CH"),
    @d("COMP")
    COMP("COMP"),
    @d("DEPT")
    DEPT("DEPT"),
    @d("EID")
    EID("EID"),
    @d("HIMCAT")
    HIMCAT("HIMCAT"),
    @d("HIMID")
    HIMID("HIMID"),
    @d("LINE")
    LINE("LINE"),
    @d("META")
    META("META"),
    @d("OPR")
    OPR("OPR"),
    @d("PID")
    PID("PID"),
    @d("PROD")
    PROD("PROD"),
    @d("REG")
    REG("REG"),
    @d("TRAIN")
    TRAIN("TRAIN");
    /**
     * Filled by the static block below from values(), so each constant's wire string maps back to
     * it.
     */
    private static Map<String, HCIHimFilterType> constants = new HashMap();
    private final String value;

    static {
        for (HCIHimFilterType type : values()) {
            constants.put(type.value, type);
        }
    }

    private HCIHimFilterType(String value) {
        this.value = value;
    }

    /**
     * Returns the wire string, which equals the constant name here, so serializing and fromValue
     * round-trip.
     */
    public String toString() {
        return this.value;
    }

    /**
     * Matches only the exact upper-case strings listed above; an unknown or null value throws
     * IllegalArgumentException, so callers parsing input must catch it.
     */
    public static HCIHimFilterType fromValue(String value) {
        HCIHimFilterType constant = constants.get(value);
        if (constant != null) {
            return constant;
        }
        throw new IllegalArgumentException(value);
    }
}
