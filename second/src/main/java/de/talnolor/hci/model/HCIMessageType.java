/*
 * Maps each message-type constant to its wire string and back. fromValue turns a string into a
 * constant through a lookup table filled once at class load, and toString and the Gson names give
 * the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageType {
    @SerializedName("EXTC") EXTC("EXTC"),
    @SerializedName("HIM") HIM("HIM"),
    @SerializedName("REM") REM("REM"),
    @SerializedName("UNDEF") UNDEF("UNDEF");
    private final String value;
    private static Map<String, HCIMessageType> constants = new HashMap<String, HCIMessageType>();

    static {
        // This runs after every constant exists, because enum constants are initialized before the
        // other static fields, so values() is complete here.
        for (HCIMessageType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMessageType(String value) {
        this.value = value;
    }

    public static HCIMessageType fromValue(String value) {
        HCIMessageType constant = constants.get(value);
        // Unknown input such as "ext", or null, throws IllegalArgumentException with that input as
        // its message; no null is ever returned.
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
