package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a product (line) runs as planned or is cancelled in the shown period.
 */
public enum HCIProductStatus {

    @SerializedName("PLANNED")
    PLANNED("PLANNED"),
    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED");

    private final String value;
    private static final Map<String, HCIProductStatus> constants = new HashMap<>();

    static {
        for (HCIProductStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIProductStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCIProductStatus fromValue(String value) {
        HCIProductStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
