package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of a journey against the timetable: planned, or added or replacing one at short notice.
 */
public enum HCIJourneyStatus {

    /** planned */
    @SerializedName("P")
    P("P"),
    /** additional */
    @SerializedName("A")
    A("A"),
    /** replacement */
    @SerializedName("R")
    R("R");

    private final String value;
    private static final Map<String, HCIJourneyStatus> constants = new HashMap<>();

    static {
        for (HCIJourneyStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIJourneyStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCIJourneyStatus fromValue(String value) {
        HCIJourneyStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
