package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Item der Richtung
 * 
 */
public enum HCIGisOrientation {

    /**
     * Ost
     * 
     * 
     */
    @d("E")
    E("E"),
    /**
     * Nord
     * 
     * 
     */
    @d("N")
    N("N"),
    /**
     * Nord-Ost
     * 
     * 
     */
    @d("NE")
    NE("NE"),
    /**
     * Nord-West
     * 
     * 
     */
    @d("NW")
    NW("NW"),
    /**
     * Sued
     * 
     * 
     */
    @d("S")
    S("S"),
    /**
     * Sued-Ost
     * 
     * 
     */
    @d("SE")
    SE("SE"),
    /**
     * Sued-West
     * 
     * 
     */
    @d("SW")
    SW("SW"),
    /**
     * Undefiniert
     * 
     * 
     */
    @d("U")
    U("U"),
    /**
     * West
     * 
     * 
     */
    @d("W")
    W("W");
    /**
     * U stands for undefined, and its code sorts between the compass codes; the order of the
     * constants does not affect the lookup.
     */
    private final String value;
    private static Map<String, de.talnolor.hci.model.HCIGisOrientation> constants = new HashMap<String, de.talnolor.hci.model.HCIGisOrientation>();

    static {
        for (de.talnolor.hci.model.HCIGisOrientation c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisOrientation(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * The lookup is exact; lower-case "n" or a degree value throws IllegalArgumentException.
     */
    public static de.talnolor.hci.model.HCIGisOrientation fromValue(String v) {
        de.talnolor.hci.model.HCIGisOrientation constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
