/*
 * Maps the five wire strings DR, SE, ST, TR and U to constants for Gson and for fromValue, with
 * toString giving the string back; HCIUser falls back to U.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIUserRole {

    @SerializedName("DR") DR("DR"),
    @SerializedName("SE") SE("SE"),
    @SerializedName("ST") ST("ST"),
    @SerializedName("TR") TR("TR"),
    @SerializedName("U") U("U");

    private static Map<String, HCIUserRole> constants;
    private final String value;

    static {
        constants = new HashMap<>();
        for (HCIUserRole c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIUserRole(final String value) {
        this.value = value;
    }

    /**
     * Unknown strings and null throw IllegalArgumentException; the lookup is exact, so "u" fails
     * while "U" returns U.
     */
    public static HCIUserRole fromValue(final String value) {
        final HCIUserRole ret = constants.get(value);
        if (ret == null) {
            throw new IllegalArgumentException(value);
        } else {
            return ret;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
