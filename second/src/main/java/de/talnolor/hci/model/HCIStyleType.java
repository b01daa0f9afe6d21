/*
 * Enumerates the style codes B, BI, I, N and U, mapping each to the identical JSON string.
 * fromValue looks up a code in a map built from values(), and toString returns it.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIStyleType {

    @SerializedName("B")
    B("B"),
    @SerializedName("BI")
    BI("BI"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("U")
    U("U");

    private static Map<String, HCIStyleType> constants = new HashMap<String, HCIStyleType>();

    static {
        for (HCIStyleType c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIStyleType(String value) {
        this.value = value;
    }

    /**
     * BI is its own code, so "BI" returns BI and is never split into B and I. Unknown codes throw
     * IllegalArgumentException.
     */
    public static HCIStyleType fromValue(String value) {
        HCIStyleType constant = constants.get(value);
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
