package de.talnolor.hci.model;

import lib.json.mapping.annotations.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscription change types. UNDEFINED is an ordinary constant, so fromValue only returns it for
 * the literal "UNDEFINED" and throws for any other unknown string.
 */
public enum HCISubscrChangeType {

    @JsonValue("ALIGHTING_PROHIBITED")
    ALIGHTING_PROHIBITED("ALIGHTING_PROHIBITED"),
    @JsonValue("ARRIVAL")
    ARRIVAL("ARRIVAL"),
    @JsonValue("ARRIVAL_PLATFORM_CHANGE")
    ARRIVAL_PLATFORM_CHANGE("ARRIVAL_PLATFORM_CHANGE"),
    @JsonValue("ARRIVAL_TIME_CHANGE")
    ARRIVAL_TIME_CHANGE("ARRIVAL_TIME_CHANGE"),
    @JsonValue("BOARDING_PROHIBITED")
    BOARDING_PROHIBITED("BOARDING_PROHIBITED"),
    @JsonValue("CANCELLATION")
    CANCELLATION("CANCELLATION"),
    @JsonValue("CHANGE_NOT_POSSIBLE")
    CHANGE_NOT_POSSIBLE("CHANGE_NOT_POSSIBLE"),
    @JsonValue("CONNECTION_BROKEN")
    CONNECTION_BROKEN("CONNECTION_BROKEN"),
    @JsonValue("DEPARTURE")
    DEPARTURE("DEPARTURE"),
    @JsonValue("DEPARTURE_PLATFORM_CHANGE")
    DEPARTURE_PLATFORM_CHANGE("DEPARTURE_PLATFORM_CHANGE"),
    @JsonValue("DEPARTURE_TIME_CHANGE")
    DEPARTURE_TIME_CHANGE("DEPARTURE_TIME_CHANGE"),
    @JsonValue("DEPARTURE_WARNING")
    DEPARTURE_WARNING("DEPARTURE_WARNING"),
    @JsonValue("FEED_CHANGE")
    FEED_CHANGE("FEED_CHANGE"),
    @JsonValue("HIM_MESSAGE")
    HIM_MESSAGE("HIM_MESSAGE"),
    @JsonValue("INCOMP")
    INCOMP("INCOMP"),
    @JsonValue("OBSERVATION_NOT_POSSIBLE")
    OBSERVATION_NOT_POSSIBLE("OBSERVATION_NOT_POSSIBLE"),
    @JsonValue("PLATFORM_CHANGE")
    PLATFORM_CHANGE("PLATFORM_CHANGE"),
    @JsonValue("TRIGGER_POINT_MATCH")
    TRIGGER_POINT_MATCH("TRIGGER_POINT_MATCH"),
    @JsonValue("UNDEFINED")
    UNDEFINED("UNDEFINED");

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
     * Case-sensitive lookup. A value added on the server side without a matching constant here
     * makes this throw.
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
