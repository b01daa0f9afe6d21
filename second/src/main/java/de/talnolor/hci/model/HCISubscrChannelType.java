/*
 * Lists the channel kinds a subscription event can carry, each tied to one string. Gson uses the
 * @SerializedName strings when reading and writing JSON. fromValue turns a plain string back into
 * a constant through a lookup table that is filled once when the enum loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrChannelType {
    @SerializedName("ANDROID") ANDROID("ANDROID"),
    @SerializedName("EMAIL") EMAIL("EMAIL"),
    @SerializedName("FBBOT") FBBOT("FBBOT"),
    @SerializedName("INCOMP") INCOMP("INCOMP"),
    @SerializedName("IPHONE") IPHONE("IPHONE"),
    @SerializedName("JSON") JSON("JSON"),
    @SerializedName("SMS") SMS("SMS"),
    @SerializedName("UNDEF") UNDEF("UNDEF"),
    @SerializedName("VTT") VTT("VTT"),
    @SerializedName("WINDOWS") WINDOWS("WINDOWS"),
    @SerializedName("XML") XML("XML");
    private final String value;
    private static Map<String, HCISubscrChannelType> constants = new HashMap<String, HCISubscrChannelType>();

    static {
        for (HCISubscrChannelType c: values()) {
            constants.put(c.value, c);
        }
    }

    HCISubscrChannelType(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive: "SMS" gives SMS, but "sms" or null finds nothing and
     * throws IllegalArgumentException with the input as its message.
     */
    public static HCISubscrChannelType fromValue(String value) {
        HCISubscrChannelType constant = constants.get(value);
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
