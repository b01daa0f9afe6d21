/*
 * Uses the same "avg" and "full" codes as HCIEcoFltLoad but is a separate type, used for the
 * ptLoad setting in HCIEcoParams, so a value of one cannot be assigned to the other.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoPTLoad {

    @SerializedName("avg") AVG("avg"),
    @SerializedName("full") FULL("full");
    private final String value;
    private static Map<String, HCIEcoPTLoad> constants;

    static {
        constants = new HashMap<String, HCIEcoPTLoad>();
        for (HCIEcoPTLoad c : HCIEcoPTLoad.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoPTLoad(String value) {
        this.value = value;
    }

    public static HCIEcoPTLoad fromValue(String value) {
        // Only the exact lowercase code resolves; "AVG" gets null from the map and so throws
        // below.
        HCIEcoPTLoad constant = constants.get(value);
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
