/*
 * Maps the wire strings "A", "B" and "D" to constants for Gson and for fromValue, with toString
 * giving the string back; HCITrainCompositionTC defaults to B.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrainCompositionValidity {

    @SerializedName("A") A("A"),
    @SerializedName("B") B("B"),
    @SerializedName("D") D("D");

    private static Map<String, HCITrainCompositionValidity> constants;
    private final String value;

    static {
        constants = new HashMap<>();
        for (HCITrainCompositionValidity c : values()) {
            constants.put(c.value, c);
        }
    }

    HCITrainCompositionValidity(final String value) {
        this.value = value;
    }

    /**
     * Exact hash lookup: fromValue("B") gives B, while "b", "C" or null throw
     * IllegalArgumentException with that string as message.
     */
    public static HCITrainCompositionValidity fromValue(final String value) {
        final HCITrainCompositionValidity ret = constants.get(value);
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
