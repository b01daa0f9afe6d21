/*
 * Maps each mode constant to the exact string used on the wire. @SerializedName drives Gson's
 * conversion, while fromValue and toString give the same mapping for code that handles the raw
 * string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIRTMode {

    @SerializedName("FULL") FULL("FULL"),
    @SerializedName("HYBRID") HYBRID("HYBRID"),
    @SerializedName("INFOS") INFOS("INFOS"),
    @SerializedName("OFF") OFF("OFF"),
    @SerializedName("REALTIME") REALTIME("REALTIME"),
    @SerializedName("SERVER_DEFAULT") SERVER_DEFAULT("SERVER_DEFAULT");
    private final String value;
    private static Map<String, HCIRTMode> constants = new HashMap<String, HCIRTMode>();

    static {
        for (HCIRTMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRTMode(String value) {
        this.value = value;
    }

    public static HCIRTMode fromValue(String value) {
        HCIRTMode constant = constants.get(value);
        // The lookup is exact and case-sensitive, so "full" or null matches nothing and throws
        // IllegalArgumentException carrying the given string as its message.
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
