/*
 * Pairs each subscription-state constant with its one-letter JSON string, which Gson reads and
 * writes via @SerializedName and fromValue resolves through a static lookup map.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneySubscriptionState {

    @SerializedName("F")
    F("F"),
    @SerializedName("N")
    N("N"),
    @SerializedName("U")
    U("U");
    private final String value;
    private static Map<String, HCIJourneySubscriptionState> constants = new HashMap<String, HCIJourneySubscriptionState>();

    static {
        // The map is filled here rather than in the constructor, because an enum constructor may
        // not touch this non-constant static field; each constant adds one entry keyed by its
        // string.
        for (HCIJourneySubscriptionState c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneySubscriptionState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIJourneySubscriptionState fromValue(String value) {
        HCIJourneySubscriptionState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
