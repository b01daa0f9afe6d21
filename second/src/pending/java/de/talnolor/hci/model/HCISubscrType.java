package de.talnolor.hci.model;

import g.a.y.c0.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscription types; each constant's wire string equals its name, and the value field is declared
 * before the lookup map here.
 */
public enum HCISubscrType {

    @EnumValue("DETAILS_CONNECTION")
    DETAILS_CONNECTION("DETAILS_CONNECTION"),

    @EnumValue("DETAILS_INTERVAL")
    DETAILS_INTERVAL("DETAILS_INTERVAL"),

    @EnumValue("DETAILS_JOURNEY")
    DETAILS_JOURNEY("DETAILS_JOURNEY"),

    @EnumValue("FEED_RSS")
    FEED_RSS("FEED_RSS"),

    @EnumValue("FEED_TWITTER")
    FEED_TWITTER("FEED_TWITTER"),

    @EnumValue("INCOMP")
    INCOMP("INCOMP"),

    @EnumValue("STATISTICS_LINE")
    STATISTICS_LINE("STATISTICS_LINE"),

    @EnumValue("STATISTICS_ORGANISATION")
    STATISTICS_ORGANISATION("STATISTICS_ORGANISATION"),

    @EnumValue("STATISTICS_REGION")
    STATISTICS_REGION("STATISTICS_REGION"),

    @EnumValue("STATISTICS_STOP")
    STATISTICS_STOP("STATISTICS_STOP"),

    @EnumValue("UNDEF")
    UNDEF("UNDEF");

    private final String value;

    /**
     * Built once from values() in the static block below; keys are the wire strings, so adding a
     * constant needs no change here.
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
     * Throws IllegalArgumentException for any string not in the map, including null, since
     * HashMap.get(null) finds no entry.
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
