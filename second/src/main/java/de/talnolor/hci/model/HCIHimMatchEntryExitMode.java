/*
 * Enumerates two entry and exit modes, INOUT and NONE, whose wire strings match their names, so
 * Gson and fromValue resolve the same text to the same constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchEntryExitMode {
    @SerializedName("INOUT")
    INOUT("INOUT"),
    @SerializedName("NONE")
    NONE("NONE");
    private static Map<String, HCIHimMatchEntryExitMode> constants;
    private final String value;

    static {
        constants = new HashMap();
        for (HCIHimMatchEntryExitMode mode : values()) {
            constants.put(mode.value, mode);
        }
    }

    private HCIHimMatchEntryExitMode(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * Unmatched or null text throws IllegalArgumentException carrying that text; "NONE" is a real
     * constant and resolves normally.
     */
    public static HCIHimMatchEntryExitMode fromValue(String value) {
        HCIHimMatchEntryExitMode constant = constants.get(value);
        if (constant != null) {
            return constant;
        }
        throw new IllegalArgumentException(value);
    }
}
