/*
 * Maps the wire codes B, F, T and U to constants. Gson uses the SerializedName marks, and
 * fromValue looks codes up by hand. toString returns the code, so fromValue(m.toString()) gives
 * back m.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisRouteMode {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("T")
    T("T"),
    @SerializedName("U")
    U("U");
    private final String value;
    /**
     * Static initializers run in textual order after the constants exist, so this map is created
     * before the block below fills it from values().
     */
    private static Map<String, HCIGisRouteMode> constants = new HashMap<>();

    static {
        for (HCIGisRouteMode c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisRouteMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * The lookup is an exact, case-sensitive match: "F" returns F, but "f" or null throws
     * IllegalArgumentException carrying that value as its message.
     */
    public static HCIGisRouteMode fromValue(String value) {
        HCIGisRouteMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
