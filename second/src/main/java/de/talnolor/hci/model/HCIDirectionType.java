/*
 * Holds the three direction codes as enum constants. fromValue turns a string into one of them
 * through a prebuilt map, and toString gives the string back, in the same form SerializedName
 * gives Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIDirectionType {

    @SerializedName("B") B("B"),
    @SerializedName("F") F("F"),
    @SerializedName("FB") FB("FB");
    private final String value;
    private static Map<String, HCIDirectionType> constants;

    static {
        constants = new HashMap<String, HCIDirectionType>();
        for (HCIDirectionType c : HCIDirectionType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIDirectionType(String value) {
        this.value = value;
    }

    public static HCIDirectionType fromValue(String value) {
        HCIDirectionType constant = constants.get(value);
        if (constant == null) {
            // Only an exact "B", "F" or "FB" succeeds; anything else, null included, throws with
            // the input as the message.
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
