/*
 * Lists four single-letter modes. For each, the @SerializedName name used by Gson and the stored
 * string both equal the constant's name. toString gives the letter back, and fromValue looks it up
 * in a static map built from values() when the class loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIInOutMode {

    @SerializedName("B")
    B("B"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("O")
    O("O");

    private final String value;
    /**
     * The map is created before the static block runs because the block follows this declaration.
     */
    private static Map<String, HCIInOutMode> constants = new HashMap<String, HCIInOutMode>();

    static {
        for (HCIInOutMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIInOutMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * The lookup is case-sensitive. fromValue("O") returns O, while "o", null or any other letter
     * such as "X" finds no entry and throws IllegalArgumentException.
     */
    public static HCIInOutMode fromValue(String value) {
        HCIInOutMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
