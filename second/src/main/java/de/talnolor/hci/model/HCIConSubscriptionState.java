/*
 * Encodes a connection subscription state as one of four one-letter strings. Gson maps them
 * through SerializedName, and fromValue turns a raw string back into a constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSubscriptionState {

    @SerializedName("F") F("F"),
    @SerializedName("N") N("N"),
    @SerializedName("P") P("P"),
    @SerializedName("U") U("U");
    private final String value;
    /**
     * Built once when the class loads; the static block fills it with each constant's one-letter
     * value.
     */
    private static Map<String, HCIConSubscriptionState> constants = new HashMap<String, HCIConSubscriptionState>();

    static {
        for (HCIConSubscriptionState c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSubscriptionState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Case-sensitive: "U" gives U, but "u", an empty string or null throws
     * IllegalArgumentException.
     */
    public static HCIConSubscriptionState fromValue(String value) {
        HCIConSubscriptionState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        else {
            return constant;
        }
    }

}
