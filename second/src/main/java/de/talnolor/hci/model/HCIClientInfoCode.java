/*
 * Holds the three codes OK, VD and VH as Gson wire strings, each equal to its constant name. A
 * static block maps each string to its constant so fromValue can convert back, and toString
 * returns the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public
enum HCIClientInfoCode {

    @SerializedName("OK")
    OK("OK"),
    @SerializedName("VD")
    VD("VD"),
    @SerializedName("VH")
    VH("VH");
    private final String value;
    private static Map<String, HCIClientInfoCode> constants = new HashMap<String, HCIClientInfoCode>();

    static {
        for (HCIClientInfoCode c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIClientInfoCode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }


    /**
     * Unknown strings and null throw IllegalArgumentException.
     */
    public static HCIClientInfoCode fromValue(String value) {
        HCIClientInfoCode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
