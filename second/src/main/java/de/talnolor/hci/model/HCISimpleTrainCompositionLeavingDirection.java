/*
 * Enumerates the leaving-direction codes L, N and R used by HCISimpleTrainCompositionOutput. Gson
 * maps JSON through @SerializedName, and fromValue/toString offer the same string mapping for code
 * that works with raw codes.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISimpleTrainCompositionLeavingDirection {

    @SerializedName("L")
    L("L"),
    @SerializedName("N")
    N("N"),
    @SerializedName("R")
    R("R");

    /**
     * Filled in the static block below. Enum constants are created before that block runs, so
     * values() already holds all three.
     */
    private static Map<String, HCISimpleTrainCompositionLeavingDirection> constants = new HashMap<String, HCISimpleTrainCompositionLeavingDirection>();

    static {
        for (HCISimpleTrainCompositionLeavingDirection c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISimpleTrainCompositionLeavingDirection(String value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for null or for any string other than the three exact codes,
     * for example "l".
     */
    public static HCISimpleTrainCompositionLeavingDirection fromValue(String value) {
        HCISimpleTrainCompositionLeavingDirection constant = constants.get(value);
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
