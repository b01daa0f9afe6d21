/*
 * Enumerates three filter modes, each carrying the same string it has in JSON, so Gson and
 * fromValue map the same text to the same constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterMode {
    @SerializedName("BIT")
    BIT("BIT"),
    @SerializedName("EXC")
    EXC("EXC"),
    @SerializedName("INC")
    INC("INC");
    private static Map<String, HCIHimFilterMode> constants;
    private final String value;

    static {
        // The lookup from wire string to constant is filled once, when the class loads.
        constants = new HashMap();
        for (HCIHimFilterMode mode : values()) {
            constants.put(mode.value, mode);
        }
    }

    private HCIHimFilterMode(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * The match is exact and case-sensitive: "INC" gives INC, while "inc" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static HCIHimFilterMode fromValue(String value) {
        HCIHimFilterMode constant = constants.get(value);
        if (constant != null) {
            return constant;
        }
        throw new IllegalArgumentException(value);
    }
}
