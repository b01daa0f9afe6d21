/*
 * Enumerates four short system codes, each serialized by Gson and by toString as its own name,
 * with fromValue turning a code back into its constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISystemType {

    @SerializedName("D")
    D("D"),

    @SerializedName("E")
    E("E"),

    @SerializedName("H")
    H("H"),

    @SerializedName("HD")
    HD("HD");

    private static Map<String, HCISystemType> constants = new HashMap<>();

    static {
        for (HCISystemType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISystemType(String v) {
        value = v;
    }

    /**
     * Lookup is by exact string, so "hd" or " HD" throws IllegalArgumentException; only the four
     * listed codes succeed.
     */
    public static HCISystemType fromValue(String v) {
        HCISystemType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
