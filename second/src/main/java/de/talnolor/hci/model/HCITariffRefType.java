/*
 * Gives the three reference kinds F, FS and T, each serialized under its own name by Gson and
 * toString and parsed back by fromValue; HCITariffRef holds one in its type field.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffRefType {

    @SerializedName("F")
    F("F"),

    @SerializedName("FS")
    FS("FS"),

    @SerializedName("T")
    T("T");

    private final String value;

    private static Map<String, HCITariffRefType> constants = new HashMap<>();

    static {
        for (HCITariffRefType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCITariffRefType(String v) {
        value = v;
    }

    /**
     * "FS" returns FS, while "fs", null or any other string throws IllegalArgumentException.
     */
    public static HCITariffRefType fromValue(String v) {
        HCITariffRefType constant = constants.get(v);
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
