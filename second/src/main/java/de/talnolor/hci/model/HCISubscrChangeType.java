/*
 * Enumerates the 19 kinds of subscription change, from ALIGHTING_PROHIBITED to UNDEFINED, each
 * written to and read from JSON by Gson under its own name string. fromValue converts a raw string
 * through a map built once from values(). toString returns the same string, so
 * fromValue(x.toString()) yields x for every constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrChangeType {

    @SerializedName("ALIGHTING_PROHIBITED")
    ALIGHTING_PROHIBITED("ALIGHTING_PROHIBITED"),
    @SerializedName("ARRIVAL")
    ARRIVAL("ARRIVAL"),
    @SerializedName("ARRIVAL_PLATFORM_CHANGE")
    ARRIVAL_PLATFORM_CHANGE("ARRIVAL_PLATFORM_CHANGE"),
    @SerializedName("ARRIVAL_TIME_CHANGE")
    ARRIVAL_TIME_CHANGE("ARRIVAL_TIME_CHANGE"),
    @SerializedName("BOARDING_PROHIBITED")
    BOARDING_PROHIBITED("BOARDING_PROHIBITED"),
    @SerializedName("CANCELLATION")
    CANCELLATION("CANCELLATION"),
    @SerializedName("CHANGE_NOT_POSSIBLE")
    CHANGE_NOT_POSSIBLE("CHANGE_NOT_POSSIBLE"),
    @SerializedName("CONNECTION_BROKEN")
    CONNECTION_BROKEN("CONNECTION_BROKEN"),
    @SerializedName("DEPARTURE")
    DEPARTURE("DEPARTURE"),
    @SerializedName("DEPARTURE_PLATFORM_CHANGE")
    DEPARTURE_PLATFORM_CHANGE("DEPARTURE_PLATFORM_CHANGE"),
    @SerializedName("DEPARTURE_TIME_CHANGE")
    DEPARTURE_TIME_CHANGE("DEPARTURE_TIME_CHANGE"),
    @SerializedName("DEPARTURE_WARNING")
    DEPARTURE_WARNING("DEPARTURE_WARNING"),
    @SerializedName("FEED_CHANGE")
    FEED_CHANGE("FEED_CHANGE"),
    @SerializedName("HIM_MESSAGE")
    HIM_MESSAGE("HIM_MESSAGE"),
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    @SerializedName("OBSERVATION_NOT_POSSIBLE")
    OBSERVATION_NOT_POSSIBLE("OBSERVATION_NOT_POSSIBLE"),
    @SerializedName("PLATFORM_CHANGE")
    PLATFORM_CHANGE("PLATFORM_CHANGE"),
    @SerializedName("TRIGGER_POINT_MATCH")
    TRIGGER_POINT_MATCH("TRIGGER_POINT_MATCH"),
    /**
     * UNDEFINED is an ordinary constant: fromValue returns it only for the exact string
     * "UNDEFINED" and never as a fallback for unknown input.
     */
    @SerializedName("UNDEFINED")
    UNDEFINED("UNDEFINED");

    /**
     * Each constant's value is distinct, so put never overwrites an entry and the map ends with 19
     * entries.
     */
    private static Map<String, HCISubscrChangeType> constants = new HashMap<String, HCISubscrChangeType>();

    static {
        for (HCISubscrChangeType c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubscrChangeType(String value) {
        this.value = value;
    }

    /**
     * For example, "CANCELLATION" returns CANCELLATION, while "Cancellation" or null finds no
     * entry and throws IllegalArgumentException.
     */
    public static HCISubscrChangeType fromValue(String value) {
        HCISubscrChangeType constant = constants.get(value);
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
