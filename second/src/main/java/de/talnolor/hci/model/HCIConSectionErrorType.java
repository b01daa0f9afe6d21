/*
 * Maps each section error code to its JSON string, both for Gson through SerializedName and for
 * manual lookup through fromValue. In every constant the string equals the name, so toString gives
 * values such as "WARN".
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSectionErrorType {

    @SerializedName("EXP") EXP("EXP"),
    @SerializedName("NA") NA("NA"),
    @SerializedName("NR") NR("NR"),
    @SerializedName("OK") OK("OK"),
    @SerializedName("STALE") STALE("STALE"),
    @SerializedName("WARN") WARN("WARN");
    private final String value;
    /**
     * Declared above the static block, so the map exists before the block fills it with each
     * constant's value.
     */
    private static Map<String, HCIConSectionErrorType> constants = new HashMap<String, HCIConSectionErrorType>();

    static {
        for (HCIConSectionErrorType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSectionErrorType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Case-sensitive exact lookup: "OK" returns OK, while "ok", an unknown code or null throws
     * IllegalArgumentException carrying that input.
     */
    public static HCIConSectionErrorType fromValue(String value) {
        HCIConSectionErrorType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        else {
            return constant;
        }
    }

}
