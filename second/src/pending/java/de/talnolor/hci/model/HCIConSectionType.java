package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of a connection section; each constant's string equals its name and its annotation d.
 */
public enum HCIConSectionType {

    @d("BIKE") BIKE("BIKE"),
    @d("CHKI") CHKI("CHKI"),
    @d("CHKO") CHKO("CHKO"),
    @d("DEVI") DEVI("DEVI"),
    @d("JNY") JNY("JNY"),
    @d("KISS") KISS("KISS"),
    @d("PARK") PARK("PARK"),
    @d("TAXI") TAXI("TAXI"),
    @d("TETA") TETA("TETA"),
    @d("TRSF") TRSF("TRSF"),
    @d("WALK") WALK("WALK");
    private final String value;
    /**
     * Built once when the class loads from values(), so adding a constant adds it to the lookup
     * table with no other change.
     */
    private static Map<String, HCIConSectionType> constants = new HashMap<String, HCIConSectionType>();

    static {
        for (HCIConSectionType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSectionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Exact, case-sensitive match against the strings; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static HCIConSectionType fromValue(String value) {
        HCIConSectionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        else {
            return constant;
        }
    }

}
