/*
 * Ties each coordinate-type wire string to an enum constant, both for Gson through SerializedName
 * and for code through fromValue, while toString writes the same string back.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCICoordType {

    @SerializedName("HAFASGEO") HAFASGEO("HAFASGEO"),
    @SerializedName("PLANAR") PLANAR("PLANAR"),
    @SerializedName("WGS84") WGS_84("WGS84");
    private final String value;
    private static Map<String, HCICoordType> constants;

    static {
        constants = new HashMap<String, HCICoordType>();
        for (HCICoordType c : HCICoordType.values()) {
            // The map is keyed by the wire string, not by name(), so WGS_84 is found under
            // "WGS84".
            constants.put(c.value, c);
        }
    }

    private HCICoordType(String value) {
        this.value = value;
    }

    public static HCICoordType fromValue(String value) {
        HCICoordType constant = constants.get(value);
        if (constant == null) {
            // The lookup is exact and case-sensitive, so "wgs84" lands here, and so does null,
            // because HashMap accepts a null key and finds nothing for it.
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
