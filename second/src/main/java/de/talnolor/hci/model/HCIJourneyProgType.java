package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a realtime time at a stop comes from: reported by the vehicle or calculated from a delay.
 */
public enum HCIJourneyProgType {

    @SerializedName("REPORTED")
    REPORTED("REPORTED"),
    @SerializedName("CALCULATED")
    CALCULATED("CALCULATED");

    private final String value;
    private static final Map<String, HCIJourneyProgType> constants = new HashMap<>();

    static {
        for (HCIJourneyProgType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIJourneyProgType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCIJourneyProgType fromValue(String value) {
        HCIJourneyProgType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
