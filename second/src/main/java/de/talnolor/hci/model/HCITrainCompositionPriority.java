/*
 * Maps the four wire strings "G", "I", "N" and "T" to constants. @SerializedName drives Gson,
 * fromValue serves lookups in code, and toString returns the same string, so
 * fromValue(x.toString()) gives back x for each constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrainCompositionPriority {

    @SerializedName("G") G("G"),
    @SerializedName("I") I("I"),
    @SerializedName("N") N("N"),
    @SerializedName("T") T("T");

    private static Map<String, HCITrainCompositionPriority> constants;
    private final String value;

    static {
        constants = new HashMap<>();
        for (HCITrainCompositionPriority c : values()) {
            constants.put(c.value, c);
        }
    }

    HCITrainCompositionPriority(final String value) {
        this.value = value;
    }

    /**
     * Any other string, null included, raises IllegalArgumentException carrying that string; the
     * match is case-sensitive.
     */
    public static HCITrainCompositionPriority fromValue(final String value) {
        final HCITrainCompositionPriority ret = constants.get(value);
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
