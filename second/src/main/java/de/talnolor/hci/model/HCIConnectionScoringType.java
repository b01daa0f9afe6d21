/*
 * Lists six scoring type values, each holding the string Gson uses through @SerializedName. A
 * static map built once after the constants exist backs fromValue, and toString returns that same
 * string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConnectionScoringType {

    @SerializedName("AT")
    AT("AT"),

    @SerializedName("CF")
    CF("CF"),

    @SerializedName("CO")
    CO("CO"),

    @SerializedName("DT")
    DT("DT"),

    @SerializedName("TI")
    TI("TI"),

    @SerializedName("UT")
    UT("UT");

    private final String value;
    private static Map<String, HCIConnectionScoringType> constants = new HashMap<>();

    static {
        for (HCIConnectionScoringType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConnectionScoringType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup: "CO" returns CO, while "co", null or an unlisted string throws
     * IllegalArgumentException with the string as its message.
     */
    public static HCIConnectionScoringType fromValue(String value) {
        HCIConnectionScoringType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
