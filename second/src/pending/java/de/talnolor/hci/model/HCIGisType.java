package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike most codes here, TE is two letters, so lookups must use the whole string, not its first
 * character.
 */
public enum HCIGisType {

    @d("B")
    B("B"),
    @d("F")
    F("F"),
    @d("K")
    K("K"),
    @d("P")
    P("P"),
    @d("T")
    T("T"),
    @d("TE")
    TE("TE"),
    @d("U")
    U("U");
    private final String value;
    private static Map<String, HCIGisType> constants = new HashMap<>();

    static {
        for (HCIGisType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws for any code not in the table, null included.
     */
    public static HCIGisType fromValue(String value) {
        HCIGisType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
