/*
 * Lists three search modes. For each, the @SerializedName name used by Gson and the stored string
 * both equal the constant's name. toString returns that string, and fromValue maps it back through
 * a map filled once when the class loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimSearchMode {

    @SerializedName("MATCH")
    MATCH("MATCH"),
    @SerializedName("NOMATCH")
    NOMATCH("NOMATCH"),
    @SerializedName("TFMATCH")
    TFMATCH("TFMATCH");

    private final String value;
    /**
     * The static block below follows this declaration, so the map exists before the block fills
     * it.
     */
    private static Map<String, HCIHimSearchMode> constants = new HashMap<>();

    static {
        for (HCIHimSearchMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimSearchMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * The lookup is exact and case-sensitive. fromValue("TFMATCH") returns TFMATCH, while "match",
     * null or any unlisted string finds no entry and throws IllegalArgumentException.
     */
    public static HCIHimSearchMode fromValue(String value) {
        HCIHimSearchMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
