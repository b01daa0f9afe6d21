/*
 * Holds the marker that tells whether a time is an arrival (ARR) or a departure (DEP). The code
 * string serves as the Gson name and as the toString text.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationDataType {

    /**
     * Arrival time.
     */
    @SerializedName("ARR") ARR("ARR"),
    /**
     * Departure time.
     */
    @SerializedName("DEP") DEP("DEP");
    /**
     * The static block below fills this map from values(), keyed by each constant's code. The
     * constructor cannot fill it, because static fields are set only after the constants exist.
     */
    private static Map<String, HCILocationDataType> constants = new HashMap<String, HCILocationDataType>();

    static {
        for (HCILocationDataType c : HCILocationDataType.values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    private HCILocationDataType(String value) {
        this.value = value;
    }

    public static HCILocationDataType fromValue(String value) {
        HCILocationDataType constant = constants.get(value);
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
