/*
 * Names the four search modes with the strings Gson writes for them. A string is mapped back to
 * its constant through a table filled once at class load.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPTSearchMode {

    @SerializedName("FRST") FRST("FRST"),
    @SerializedName("LAST") LAST("LAST"),
    @SerializedName("OFF") OFF("OFF"),
    @SerializedName("STD") STD("STD");
    private final String value;
    private static Map<String, HCIPTSearchMode> constants = new HashMap<String, HCIPTSearchMode>();

    static {
        for (HCIPTSearchMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPTSearchMode(String value) {
        this.value = value;
    }

    public static HCIPTSearchMode fromValue(String value) {
        HCIPTSearchMode constant = constants.get(value);
        // Lookup is exact and case-sensitive: "frst" or null throws IllegalArgumentException with
        // that value as the message.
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
