/*
 * Ties three encodings, DLT, GPA and N, to their wire strings. A map filled at class load serves
 * fromValue, and toString returns the string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPolylineEncoding {

    @SerializedName("DLT") DLT("DLT"),
    @SerializedName("GPA") GPA("GPA"),
    @SerializedName("N")   N("N");

    private final String value;
    private static Map<String, HCIPolylineEncoding> constants = new HashMap<String, HCIPolylineEncoding>();

    static {
        for (HCIPolylineEncoding c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPolylineEncoding(String value) {
        this.value = value;
    }

    public static HCIPolylineEncoding fromValue(String value) {
        HCIPolylineEncoding constant = constants.get(value);
        // An unlisted string or null throws IllegalArgumentException naming the input, so callers
        // that want a fallback must catch it.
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
