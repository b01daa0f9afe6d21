/*
 * Ties each of three modes to its wire string. fromValue looks strings up in a map built when the
 * class loads, and toString returns the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPasslistMode {
    @SerializedName("ALL") ALL("ALL"),
    @SerializedName("IMP") IMP("IMP"),
    @SerializedName("OFF") OFF("OFF");
    private final String value;
    private static Map<String, HCIPasslistMode> constants = new HashMap<String, HCIPasslistMode>();

    static {
        for (HCIPasslistMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPasslistMode(String value) {
        this.value = value;
    }

    public static HCIPasslistMode fromValue(String value) {
        HCIPasslistMode constant = constants.get(value);
        // Any string outside ALL, IMP and OFF, including null, ends in IllegalArgumentException
        // rather than a default.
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
