package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterMode {
    @d("BIT")
    BIT("BIT"),
    @d("EXC")
    EXC("EXC"),
    @d("INC")
    INC("INC"),
    @d("UNDEF")
    UNDEF("UNDEF");
    private final String value;
    private static Map<String, HCIJourneyFilterMode> constants = new HashMap<String, HCIJourneyFilterMode>();

    static {
        for (HCIJourneyFilterMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyFilterMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matching is exact and case-sensitive. An unknown string, or null, throws
     * IllegalArgumentException with that value as the message. This method never returns null.
     */
    public static HCIJourneyFilterMode fromValue(String value) {
        HCIJourneyFilterMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
