/*
 * Names the core status codes as enum constants. Gson reads and writes them through
 * SerializedName, fromValue resolves a string through a map filled once when the class loads, and
 * toString yields that same string; here every wire string equals the constant name.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCICoreError {

    @SerializedName("AUTH") AUTH("AUTH"),
    @SerializedName("CLIENTVERSION") CLIENTVERSION("CLIENTVERSION"),
    @SerializedName("ERROR") ERROR("ERROR"),
    @SerializedName("MEMORY") MEMORY("MEMORY"),
    @SerializedName("NULLPTR") NULLPTR("NULLPTR"),
    @SerializedName("OK") OK("OK"),
    @SerializedName("PARSE") PARSE("PARSE"),
    @SerializedName("VERSION") VERSION("VERSION"),
    @SerializedName("WRITE") WRITE("WRITE");
    private final String value;
    private static Map<String, HCICoreError> constants;

    static {
        // The map is filled in a static block because enum constants are built before static
        // fields are set, and Java forbids an enum constructor from touching a static field, so no
        // constant could add itself here.
        constants = new HashMap<String, HCICoreError>();
        for (HCICoreError c : HCICoreError.values()) {
            constants.put(c.value, c);
        }
    }

    private HCICoreError(String value) {
        this.value = value;
    }

    public static HCICoreError fromValue(String value) {
        HCICoreError constant = constants.get(value);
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
