/*
 * Maps subscription status strings to enum constants for Gson, through @SerializedName, and for
 * hand-written code, through fromValue and toString, which both use the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrStatus {

    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("DEACTIVATED_BY_USER")
    DEACTIVATED_BY_USER("DEACTIVATED_BY_USER"),

    @SerializedName("END_OF_MONITORING")
    END_OF_MONITORING("END_OF_MONITORING"),

    @SerializedName("EXPIRED")
    EXPIRED("EXPIRED"),

    @SerializedName("INCOMP")
    INCOMP("INCOMP"),

    @SerializedName("INVALID")
    INVALID("INVALID"),

    @SerializedName("MONITORING")
    MONITORING("MONITORING"),

    @SerializedName("NONE")
    NONE("NONE"),

    @SerializedName("NOT_MATCHING")
    NOT_MATCHING("NOT_MATCHING"),

    @SerializedName("SNOOZED_TODAY")
    SNOOZED_TODAY("SNOOZED_TODAY");

    /**
     * Must be declared before the static block that fills it: Java builds the enum constants
     * first, then runs static initializers in source order.
     */
    private static Map<String, HCISubscrStatus> constants = new HashMap<>();

    static {
        for (HCISubscrStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubscrStatus(String v) {
        value = v;
    }

    /**
     * Exact, case-sensitive lookup, so "ACTIVE" returns ACTIVE while "active" or null finds no
     * entry and throws IllegalArgumentException carrying the input.
     */
    public static HCISubscrStatus fromValue(String v) {
        HCISubscrStatus constant = constants.get(v);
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
