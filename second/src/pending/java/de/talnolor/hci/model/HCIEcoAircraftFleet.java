package de.talnolor.hci.model;

import g.a.y.c0.WireValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire values are lower case ("avg", "modern") while constant names are upper case, so valueOf on
 * a wire string fails; use fromValue.
 */
public enum HCIEcoAircraftFleet {

    @WireValue("avg") AVG("avg"),
    @WireValue("modern") MODERN("modern");
    private final String value;
    private static Map<String, HCIEcoAircraftFleet> constants;

    static {
        constants = new HashMap<String, HCIEcoAircraftFleet>();
        for (HCIEcoAircraftFleet c : HCIEcoAircraftFleet.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoAircraftFleet(String value) {
        this.value = value;
    }

    /**
     * Lookup is case-sensitive: "AVG" throws IllegalArgumentException, only "avg" matches.
     */
    public static HCIEcoAircraftFleet fromValue(String value) {
        HCIEcoAircraftFleet constant = constants.get(value);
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
