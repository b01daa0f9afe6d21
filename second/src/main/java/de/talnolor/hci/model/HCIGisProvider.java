/*
 * Chooses between a reserved geodata object (H) and the standard one (U). The code string serves
 * both as the JSON name and as the key of the static lookup used by fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Verwendung regional spezifischer Geodaten
 * 
 */
public enum HCIGisProvider {

    /**
     * Benutze reserviertes Geodatenobjekt
     * 
     * 
     */
    @SerializedName("H")
    H("H"),
    /**
     * Standard-Geodatenobjekt
     * 
     * 
     */
    @SerializedName("U")
    U("U");

    private final String value;
    private static Map<String, de.talnolor.hci.model.HCIGisProvider> constants = new HashMap<String, de.talnolor.hci.model.HCIGisProvider>();

    static {
        for (de.talnolor.hci.model.HCIGisProvider c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisProvider(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * fromValue("H") gives H and fromValue("U") gives U; any other string, or null, throws
     * IllegalArgumentException.
     */
    public static de.talnolor.hci.model.HCIGisProvider fromValue(String v) {
        de.talnolor.hci.model.HCIGisProvider constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
