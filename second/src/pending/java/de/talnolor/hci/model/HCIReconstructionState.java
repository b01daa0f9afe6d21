package de.talnolor.hci.model;

import app.core.json.annotations.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-letter states; the wire string and the name are identical.
 */
public enum HCIReconstructionState {

    @EnumValue("C") C("C"),
    @EnumValue("N") N("N"),
    @EnumValue("O") O("O"),
    @EnumValue("P") P("P"),
    @EnumValue("U") U("U");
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

    /**
     * Unlisted letters throw IllegalArgumentException, so callers decoding input must be ready for
     * that exception.
     */
    public static HCIReconstructionState fromValue(String value) {
        HCIReconstructionState constant = constants.get(value);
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
