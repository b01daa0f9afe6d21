/*
 * Lists the modes for applying a point-of-interest filter; U is the value HCIGisFilter starts
 * with. Gson maps each constant through its @SerializedName code, while toString and fromValue
 * translate the same code by hand through a static map.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Anwendungsmodus fuer POI-Filter
 * 
 */
public enum HCIGisFilterMode {

    /**
     * Benutze 'Backend' POI-Eigenschaften
     * 
     * 
     */
    @SerializedName("B")
    B("B"),
    /**
     * Benutze 'Frontend' POI-Eigenschaften
     * 
     * 
     */
    @SerializedName("F")
    F("F"),
    /**
     * Benutze 'Frontend' POI-Eigenschaften als ersten Versuch, falls keine POI-Eigenschaften verfuegbar sind 'Backend' POI-Eigenschaften benutzen
     * 
     * 
     */
    @SerializedName("FB")
    FB("FB"),
    /**
     * Benutze 'Label' POI-Eigenschaften
     * 
     * 
     */
    @SerializedName("T")
    T("T"),
    /**
     * Verwendung der Defaultwerte
     * 
     * 
     */
    @SerializedName("U")
    U("U");

    private final String value;
    private static Map<String, de.talnolor.hci.model.HCIGisFilterMode> constants = new HashMap<String, de.talnolor.hci.model.HCIGisFilterMode>();

    static {
        // The map is filled here rather than in the constructor because enum constants are built
        // before the other static fields are initialised, so the map would still be null inside
        // the constructor.
        for (de.talnolor.hci.model.HCIGisFilterMode c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisFilterMode(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value;
    }

    public static de.talnolor.hci.model.HCIGisFilterMode fromValue(String v) {
        de.talnolor.hci.model.HCIGisFilterMode constant = constants.get(v);
        if (constant == null) {
            // For example fromValue("FB") returns FB, but fromValue("fb") or fromValue("X") ends
            // here.
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
