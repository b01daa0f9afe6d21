/*
 * Fixed set of shape codes exchanged as JSON strings. Gson reads and writes each constant by its
 * @SerializedName, while fromValue and toString convert the same string by hand through a lookup
 * map filled once from values().
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIShapeType {

    @SerializedName("C")
    C("C"),
    @SerializedName("R")
    R("R"),
    @SerializedName("RES")
    RES("RES"),
    @SerializedName("U")
    U("U");

    private static Map<String, HCIShapeType> constants = new HashMap<String, HCIShapeType>();

    static {
        for (HCIShapeType c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIShapeType(String value) {
        this.value = value;
    }

    /**
     * Looks the code up in the map. An unknown code, a different case such as "c", or null finds
     * nothing and throws IllegalArgumentException carrying the input.
     */
    public static HCIShapeType fromValue(String value) {
        HCIShapeType constant = constants.get(value);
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
