/*
 * Maps the two wire strings "A" and "D" to enum constants: @SerializedName links them for Gson,
 * fromValue looks them up in code, and toString returns the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrainCompositionDirection {

    @SerializedName("A") A("A"),
    @SerializedName("D") D("D");

    /**
     * Filled once by the static block from each constant's value, so fromValue is a single exact,
     * case-sensitive hash lookup.
     */
    private static Map<String, HCITrainCompositionDirection> constants;
    private final String value;

    static {
        constants = new HashMap<>();
        for (HCITrainCompositionDirection c : values()) {
            constants.put(c.value, c);
        }
    }

    HCITrainCompositionDirection(final String value) {
        this.value = value;
    }

    /**
     * A string not in the map, null included, throws IllegalArgumentException with that string as
     * message, so fromValue("D") returns D but "d" throws.
     */
    public static HCITrainCompositionDirection fromValue(final String value) {
        final HCITrainCompositionDirection ret = constants.get(value);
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
