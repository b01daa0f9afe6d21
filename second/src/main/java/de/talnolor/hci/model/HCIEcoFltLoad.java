/*
 * Holds the load codes "avg" and "full" for the fltLoad setting in HCIEcoParams, which defaults to
 * AVG; fromValue and toString convert between code and constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoFltLoad {

    @SerializedName("avg") AVG("avg"),
    @SerializedName("full") FULL("full");
    private final String value;
    private static Map<String, HCIEcoFltLoad> constants;

    static {
        constants = new HashMap<String, HCIEcoFltLoad>();
        for (HCIEcoFltLoad c : HCIEcoFltLoad.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoFltLoad(String value) {
        this.value = value;
    }

    public static HCIEcoFltLoad fromValue(String value) {
        HCIEcoFltLoad constant = constants.get(value);
        if (constant == null) {
            // Input outside the two codes, or null, ends here with the input as the message.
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
