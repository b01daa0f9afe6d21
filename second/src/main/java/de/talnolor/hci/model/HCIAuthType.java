/*
 * Enumerates the authentication types that HCIAuth.type accepts. Each constant holds the same
 * string Gson uses for it. A static block fills a string-keyed map once, when the class loads, so
 * fromValue can turn a string back into its constant. toString returns that string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public
enum HCIAuthType {

    @SerializedName("AID")
    AID("AID"),
    @SerializedName("CIP")
    CIP("CIP"),
    @SerializedName("HASH")
    HASH("HASH"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("USER")
    USER("USER");
    private final String value;
    private static Map<String, HCIAuthType> constants = new HashMap<String, HCIAuthType>();

    static {
        for (HCIAuthType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIAuthType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }


    /**
     * fromValue("OFF") returns OFF. "off" or null has no map entry and throws
     * IllegalArgumentException.
     */
    public static HCIAuthType fromValue(String value) {
        HCIAuthType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
