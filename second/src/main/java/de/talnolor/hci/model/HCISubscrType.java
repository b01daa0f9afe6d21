/*
 * Lists subscription kinds whose wire strings equal the constant names, so Gson (via
 * @SerializedName), toString and fromValue agree, and fromValue(t.toString()) returns t for every
 * constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrType {

    @SerializedName("DETAILS_CONNECTION")
    DETAILS_CONNECTION("DETAILS_CONNECTION"),

    @SerializedName("DETAILS_INTERVAL")
    DETAILS_INTERVAL("DETAILS_INTERVAL"),

    @SerializedName("DETAILS_JOURNEY")
    DETAILS_JOURNEY("DETAILS_JOURNEY"),

    @SerializedName("FEED_RSS")
    FEED_RSS("FEED_RSS"),

    @SerializedName("FEED_TWITTER")
    FEED_TWITTER("FEED_TWITTER"),

    @SerializedName("INCOMP")
    INCOMP("INCOMP"),

    @SerializedName("STATISTICS_LINE")
    STATISTICS_LINE("STATISTICS_LINE"),

    @SerializedName("STATISTICS_ORGANISATION")
    STATISTICS_ORGANISATION("STATISTICS_ORGANISATION"),

    @SerializedName("STATISTICS_REGION")
    STATISTICS_REGION("STATISTICS_REGION"),

    @SerializedName("STATISTICS_STOP")
    STATISTICS_STOP("STATISTICS_STOP"),

    @SerializedName("UNDEF")
    UNDEF("UNDEF");

    private final String value;

    /**
     * Shared by every lookup and filled once by the static block below at class initialization,
     * after all constants exist.
     */
    private static Map<String, HCISubscrType> constants = new HashMap<>();

    static {
        for (HCISubscrType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCISubscrType(String v) {
        value = v;
    }

    /**
     * Returns the constant whose string equals v exactly. Anything else, such as null or "undef",
     * throws IllegalArgumentException with v as its message, so callers parsing arbitrary input
     * must catch it.
     */
    public static HCISubscrType fromValue(String v) {
        HCISubscrType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
