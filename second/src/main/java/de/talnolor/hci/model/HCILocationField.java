/*
 * Lists the three location field codes D, S and V, and Gson serializes each one under that same
 * letter. fromValue resolves a letter through a static map, and toString returns the letter.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationField {

    /**
     * Country location data.
     */
    @SerializedName("D") D("D"),
    /**
     * Stop location data.
     */
    @SerializedName("S") S("S"),
    /**
     * Corresponding field of view.
     */
    @SerializedName("V") V("V");
    private static Map<String, HCILocationField> constants = new HashMap<String, HCILocationField>();

    static {
        for (HCILocationField c : HCILocationField.values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    private HCILocationField(String value) {
        this.value = value;
    }

    /**
     * For example, fromValue("S") returns S, while fromValue("X") or fromValue(null) finds nothing
     * and throws IllegalArgumentException.
     */
    public static HCILocationField fromValue(String value) {
        HCILocationField constant = constants.get(value);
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
