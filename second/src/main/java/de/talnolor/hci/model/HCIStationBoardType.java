/*
 * Distinguishes the two station board kinds, ARR and DEP. Gson uses the @SerializedName strings,
 * and fromValue accepts exactly those two strings.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Station board type
 */
public enum HCIStationBoardType {

    @SerializedName("ARR")
    ARR("ARR"),
    @SerializedName("DEP")
    DEP("DEP");

    private static Map<String, HCIStationBoardType> constants = new HashMap<String, HCIStationBoardType>();

    static {
        for (HCIStationBoardType c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIStationBoardType(String value) {
        this.value = value;
    }

    /**
     * Any other input, null included, is not in the map and throws IllegalArgumentException rather
     * than falling back to a default.
     */
    public static HCIStationBoardType fromValue(String value) {
        HCIStationBoardType constant = constants.get(value);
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
