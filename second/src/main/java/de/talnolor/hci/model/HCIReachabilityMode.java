/*
 * Lists the two modes IV and PT, each tied to an identical string used by Gson through
 * @SerializedName and by fromValue and toString. The map is filled in the static block after the
 * constants exist, and fromValue throws IllegalArgumentException for any other string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReachabilityMode {

    @SerializedName("IV") IV("IV"),
    @SerializedName("PT") PT("PT");
    private final String value;
    private static Map<String, HCIReachabilityMode> constants = new HashMap<String, HCIReachabilityMode>();

    static {
        for (HCIReachabilityMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIReachabilityMode(String value) {
        this.value = value;
    }

    public static HCIReachabilityMode fromValue(String value) {
        HCIReachabilityMode constant = constants.get(value);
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
