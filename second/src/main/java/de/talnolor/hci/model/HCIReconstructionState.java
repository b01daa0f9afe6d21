/*
 * Defines the states C, N, O, P and U, each mapped to the identical string for Gson and for
 * fromValue. fromValue reads from a map built once when the class loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReconstructionState {

    @SerializedName("C") C("C"),
    @SerializedName("N") N("N"),
    @SerializedName("O") O("O"),
    @SerializedName("P") P("P"),
    @SerializedName("U") U("U");
    private final String value;
    private static Map<String, HCIReconstructionState> constants = new HashMap<String, HCIReconstructionState>();

    static {
        for (HCIReconstructionState c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIReconstructionState(String value) {
        this.value = value;
    }

    public static HCIReconstructionState fromValue(String value) {
        HCIReconstructionState constant = constants.get(value);
        // A miss, including null, since no null key is ever stored, throws
        // IllegalArgumentException instead of returning null, so callers get no silent fallback.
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
