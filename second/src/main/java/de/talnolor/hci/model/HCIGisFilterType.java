/*
 * Names the kinds of point-of-interest filter, which HCIGisFilter.setType requires to be non-null.
 * Each constant's @SerializedName, Java name and value are identical, so JSON, toString and
 * fromValue all use the same code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * POI-Filter-Typ
 * 
 */
public enum HCIGisFilterType {

    /**
     * Menuefilter
     * 
     * 
     */
    @SerializedName("M")
    M("M"),
    /**
     * Profilfilter
     * 
     * 
     */
    @SerializedName("P")
    P("P"),
    /**
     * Barriere vermeiden
     * 
     * 
     */
    @SerializedName("PRM_NONE")
    PRM_NONE("PRM_NONE"),
    /**
     * Barriere auswaehlen
     * 
     * 
     */
    @SerializedName("PRM_PRESELECT")
    PRM_PRESELECT("PRM_PRESELECT"),
    /**
     * Verwendung der Defaultwerte
     * 
     * 
     */
    @SerializedName("U")
    U("U");

    /**
     * The wire code returned by toString and used as the lookup key.
     */
    private final String value;
    private static Map<String, de.talnolor.hci.model.HCIGisFilterType> constants = new HashMap<String, de.talnolor.hci.model.HCIGisFilterType>();

    static {
        for (de.talnolor.hci.model.HCIGisFilterType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisFilterType(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Looks the code up in the map in constant time; an unknown or null code ends in
     * IllegalArgumentException whose message is the code itself.
     */
    public static de.talnolor.hci.model.HCIGisFilterType fromValue(String v) {
        de.talnolor.hci.model.HCIGisFilterType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

}
