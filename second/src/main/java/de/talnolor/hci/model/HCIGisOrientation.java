/*
 * Gives compass directions as one- or two-letter codes, with U for undefined; the constants are in
 * alphabetical order of code rather than around the compass. Gson reads them through
 * @SerializedName, and fromValue does the same mapping through a static map.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("E")
    E("E"),
    /**
     * Nord
     * 
     * 
     */
    @SerializedName("N")
    N("N"),
    /**
     * Nord-Ost
     * 
     * 
     */
    @SerializedName("NE")
    NE("NE"),
    /**
     * Nord-West
     * 
     * 
     */
    @SerializedName("NW")
    NW("NW"),
    /**
     * Sued
     * 
     * 
     */
    @SerializedName("S")
    S("S"),
    /**
     * Sued-Ost
     * 
     * 
     */
    @SerializedName("SE")
    SE("SE"),
    /**
     * Sued-West
     * 
     * 
     */
    @SerializedName("SW")
    SW("SW"),
    /**
     * Undefiniert
     * 
     * 
     */
    @SerializedName("U")
    U("U"),
    /**
     * West
     * 
     * 
     */
    @SerializedName("W")
    W("W");
    private final String value;
    /**
     * Holds one entry per constant, nine in all, since every code is distinct.
     */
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
        // Returns the code, so "heading " + NE yields "heading NE".
        return value;
    }

    public static de.talnolor.hci.model.HCIGisOrientation fromValue(String v) {
        de.talnolor.hci.model.HCIGisOrientation constant = constants.get(v);
        if (constant == null) {
            // Unknown codes, such as "NNE", fail here rather than falling back to U.
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
