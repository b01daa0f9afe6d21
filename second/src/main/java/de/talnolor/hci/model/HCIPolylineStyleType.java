/*
 * Names four line styles and the strings Gson reads and writes for them; HCIPolyline starts its
 * sty field at SOLID. A map built once at class load backs fromValue, which returns the constant
 * for an exact string match.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPolylineStyleType {

    @SerializedName("DASH") DASH("DASH"),
    @SerializedName("DOT") DOT("DOT"),
    @SerializedName("SOLID") SOLID("SOLID"),
    @SerializedName("UNDEF") UNDEF("UNDEF");
    private final String value;
    private static Map<String, HCIPolylineStyleType> constants = new HashMap<String, HCIPolylineStyleType>();

    static {
        for (HCIPolylineStyleType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPolylineStyleType(String value) {
        this.value = value;
    }

    public static HCIPolylineStyleType fromValue(String value) {
        HCIPolylineStyleType constant = constants.get(value);
        // Lowercase input such as "dash", or null, throws IllegalArgumentException; UNDEF is not
        // used as a fallback.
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
