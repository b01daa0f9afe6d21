package de.talnolor.hci.model;

import g.a.y.c0.WireValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Core error codes, keyed by wire string; every constant's name equals its value, so toString
 * returns the name.
 */
public enum HCICoreError {

    @WireValue("AUTH") AUTH("AUTH"),
    @WireValue("CLIENTVERSION") CLIENTVERSION("CLIENTVERSION"),
    @WireValue("ERROR") ERROR("ERROR"),
    @WireValue("MEMORY") MEMORY("MEMORY"),
    @WireValue("NULLPTR") NULLPTR("NULLPTR"),
    @WireValue("OK") OK("OK"),
    @WireValue("PARSE") PARSE("PARSE"),
    @WireValue("VERSION") VERSION("VERSION"),
    @WireValue("WRITE") WRITE("WRITE");
    private final String value;
    private static Map<String, HCICoreError> constants;

    static {
        constants = new HashMap<String, HCICoreError>();
        for (HCICoreError c : HCICoreError.values()) {
            constants.put(c.value, c);
        }
    }

    private HCICoreError(String value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for any string not listed, including null, since
     * HashMap.get(null) finds no entry.
     */
    public static HCICoreError fromValue(String value) {
        HCICoreError constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
