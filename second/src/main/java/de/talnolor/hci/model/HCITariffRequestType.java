/*
 * Defines two request kinds, FULL and MIN, each with a wire string equal to its name;
 * HCITariffRequest uses it for its rType field, which defaults to FULL.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffRequestType {

    @SerializedName("FULL")
    FULL("FULL"),

    @SerializedName("MIN")
    MIN("MIN");

    private final String value;

    private static Map<String, HCITariffRequestType> constants = new HashMap<>();

    static {
        for (HCITariffRequestType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCITariffRequestType(String v) {
        value = v;
    }

    /**
     * Case-sensitive, so "MIN" returns MIN, while "min" or null throws IllegalArgumentException
     * naming the input.
     */
    public static HCITariffRequestType fromValue(String v) {
        HCITariffRequestType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
