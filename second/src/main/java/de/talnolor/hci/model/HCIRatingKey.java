/*
 * Enumerates the rating keys A, C, P, S and T, each bound to the same one-letter string for Gson
 * and for fromValue and toString. Feeding a constant's toString back to fromValue returns that
 * same constant, and any other string throws IllegalArgumentException.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIRatingKey {

    @SerializedName("A") A("A"),
    @SerializedName("C") C("C"),
    @SerializedName("P") P("P"),
    @SerializedName("S") S("S"),
    @SerializedName("T") T("T");
    private final String value;
    private static Map<String, HCIRatingKey> constants = new HashMap<String, HCIRatingKey>();

    static {
        for (HCIRatingKey c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRatingKey(String value) {
        this.value = value;
    }

    public static HCIRatingKey fromValue(String value) {
        HCIRatingKey constant = constants.get(value);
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
