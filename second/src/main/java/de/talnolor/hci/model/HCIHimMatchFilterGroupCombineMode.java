/*
 * Enumerates two combine modes, INTERSECTION and UNION, each with a wire string equal to its name
 * that Gson and fromValue both use.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchFilterGroupCombineMode {
    @SerializedName("INTERSECTION")
    INTERSECTION("INTERSECTION"),
    @SerializedName("UNION")
    UNION("UNION");
    private static Map<String, HCIHimMatchFilterGroupCombineMode> constants;
    private final String value;

    static {
        // Built once at class load, when values() already holds both constants.
        constants = new HashMap();
        for (HCIHimMatchFilterGroupCombineMode mode : values()) {
            constants.put(mode.value, mode);
        }
    }

    private HCIHimMatchFilterGroupCombineMode(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * The match is case-sensitive: "UNION" gives UNION, while "union" throws
     * IllegalArgumentException.
     */
    public static HCIHimMatchFilterGroupCombineMode fromValue(String value) {
        HCIHimMatchFilterGroupCombineMode constant = constants.get(value);
        if (constant != null) {
            return constant;
        }
        throw new IllegalArgumentException(value);
    }
}
