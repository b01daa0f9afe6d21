/*
 * Lists six connection error values, each holding the string Gson reads and writes through
 * @SerializedName. A static map from that string to its constant backs fromValue, and toString
 * returns the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConnectionErrorType {

    @SerializedName("EXP")
    EXP("EXP"),

    @SerializedName("OK")
    OK("OK"),

    @SerializedName("OK_LATE")
    OK_LATE("OK_LATE"),

    @SerializedName("RCF")
    RCF("RCF"),

    @SerializedName("REM")
    REM("REM"),

    @SerializedName("WARN")
    WARN("WARN");

    private final String value;
    /**
     * Filled by the static block, which runs after every constant is built, so values() already
     * returns all six.
     */
    private static Map<String, HCIConnectionErrorType> constants = new HashMap<>();

    static {
        for (HCIConnectionErrorType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConnectionErrorType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Looks up the exact, case-sensitive string, so "OK" gives OK while "ok", null or any unknown
     * text throws IllegalArgumentException carrying that text.
     */
    public static HCIConnectionErrorType fromValue(String value) {
        HCIConnectionErrorType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
