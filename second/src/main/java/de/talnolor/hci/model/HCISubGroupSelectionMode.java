/*
 * Holds the three subgroup selection codes M, S and U as constants whose JSON name, lookup key and
 * toString result are the same one-letter string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubGroupSelectionMode {

    @SerializedName("M")
    M("M"),
    @SerializedName("S")
    S("S"),
    @SerializedName("U")
    U("U");

    private static Map<String, HCISubGroupSelectionMode> constants = new HashMap<String, HCISubGroupSelectionMode>();

    static {
        for (HCISubGroupSelectionMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubGroupSelectionMode(String value) {
        this.value = value;
    }

    /**
     * Looks up the exact one-letter code. Lowercase letters, longer strings and null throw
     * IllegalArgumentException with the input as the message.
     */
    public static HCISubGroupSelectionMode fromValue(String value) {
        HCISubGroupSelectionMode constant = constants.get(value);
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
