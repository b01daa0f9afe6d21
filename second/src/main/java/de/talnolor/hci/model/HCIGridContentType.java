/*
 * Maps the wire codes G, OH and S to constants. Gson uses the SerializedName marks, fromValue
 * performs a manual lookup, and toString returns the code, so each constant round-trips through
 * its string form.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGridContentType {

    @SerializedName("G")
    G("G"),
    @SerializedName("OH")
    OH("OH"),
    @SerializedName("S")
    S("S");
    private final String value;
    /**
     * Filled once from values() in the static block below; the declaration order ensures the map
     * exists before that loop runs.
     */
    private static Map<String, HCIGridContentType> constants = new HashMap<>();

    static {
        for (HCIGridContentType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGridContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Only an exact code matches: "OH" returns OH, while "oh", "O" or null throws
     * IllegalArgumentException.
     */
    public static HCIGridContentType fromValue(String value) {
        HCIGridContentType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
