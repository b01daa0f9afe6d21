/*
 * Maps the seven wire codes B, F, K, P, T, TE and U to constants. Gson uses the SerializedName
 * marks, and fromValue performs a manual lookup. toString yields the code, so passing it back to
 * fromValue returns the same constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisType {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("K")
    K("K"),
    @SerializedName("P")
    P("P"),
    @SerializedName("T")
    T("T"),
    @SerializedName("TE")
    TE("TE"),
    @SerializedName("U")
    U("U");
    private final String value;
    /**
     * The map is declared after the constants and before the static block, so it exists when the
     * loop fills it once at class load.
     */
    private static Map<String, HCIGisType> constants = new HashMap<>();

    static {
        for (HCIGisType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIGisType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matches exactly: "TE" returns TE, while "te", "X" or null throws IllegalArgumentException
     * with that input as its message.
     */
    public static HCIGisType fromValue(String value) {
        HCIGisType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
