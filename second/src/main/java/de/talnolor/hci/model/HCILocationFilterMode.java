/*
 * Names how a location filter is applied: BIT for bit matching, EXC to exclude product classes and
 * INC to include them. Each constant carries its wire code, which Gson uses through
 * @SerializedName and toString returns.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationFilterMode {

    /**
     * Bit match for VIEW mode.
     */
    @SerializedName("BIT") BIT("BIT"),
    /**
     * Exclude product class filter.
     */
    @SerializedName("EXC") EXC("EXC"),
    /**
     * Include product class filter.
     */
    @SerializedName("INC") INC("INC");
    private static Map<String, HCILocationFilterMode> constants = new HashMap<String, HCILocationFilterMode>();

    static {
        for (HCILocationFilterMode c : HCILocationFilterMode.values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    private HCILocationFilterMode(String value) {
        this.value = value;
    }

    /**
     * Resolves a code through the static map filled at class load. Any code other than BIT, EXC or
     * INC throws IllegalArgumentException.
     */
    public static HCILocationFilterMode fromValue(String value) {
        HCILocationFilterMode constant = constants.get(value);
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
