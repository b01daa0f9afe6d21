package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrChannelType {
    @d("ANDROID") ANDROID("ANDROID"),
    @d("EMAIL") EMAIL("EMAIL"),
    @d("FBBOT") FBBOT("FBBOT"),
    @d("INCOMP") INCOMP("INCOMP"),
    @d("IPHONE") IPHONE("IPHONE"),
    @d("JSON") JSON("JSON"),
    @d("SMS") SMS("SMS"),
    @d("UNDEF") UNDEF("UNDEF"),
    @d("VTT") VTT("VTT"),
    @d("WINDOWS") WINDOWS("WINDOWS"),
    @d("XML") XML("XML");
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
     * The lookup is exact and case-sensitive. An unknown or null string throws
     * IllegalArgumentException with that string as message rather than falling back to UNDEF.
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
