/*
 * Defines the behaviours AR, OC and U with matching wire strings. OC is the value that
 * HCIReconstruction starts with.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReconstructionBehaviour {

    @SerializedName("AR") AR("AR"),
    @SerializedName("OC") OC("OC"),
    @SerializedName("U") U("U");
    private final String value;
    /**
     * This map is declared after the constants and before the static block. Enum constants are
     * created first, then this map, and then the block fills it; moving the block above this line
     * would make it hit a null map.
     */
    private static Map<String, HCIReconstructionBehaviour> constants = new HashMap<String, HCIReconstructionBehaviour>();

    static {
        for (HCIReconstructionBehaviour c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIReconstructionBehaviour(String value) {
        this.value = value;
    }

    public static HCIReconstructionBehaviour fromValue(String value) {
        HCIReconstructionBehaviour constant = constants.get(value);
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
