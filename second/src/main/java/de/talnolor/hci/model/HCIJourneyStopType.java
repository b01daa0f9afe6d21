/*
 * Converts between one-letter JSON strings and stop-type constants: Gson uses the @SerializedName
 * strings, while toString and fromValue use the value field and a lookup map built once all
 * constants exist.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyStopType {

    @SerializedName("H")
    H("H"),
    @SerializedName("N")
    N("N"),
    @SerializedName("S")
    S("S"),
    @SerializedName("V")
    V("V");
    private final String value;
    private static Map<String, HCIJourneyStopType> constants = new HashMap<String, HCIJourneyStopType>();

    static {
        for (HCIJourneyStopType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyStopType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIJourneyStopType fromValue(String value) {
        HCIJourneyStopType constant = constants.get(value);
        // Lookup is exact and case-sensitive, so "S" yields S, while "s" or null finds nothing and
        // throws.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
