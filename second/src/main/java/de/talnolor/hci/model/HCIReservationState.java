package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a section or connection can be or is reserved; U when the server does not know.
 */
public enum HCIReservationState {

    /** unknown */
    @SerializedName("U")
    U("U");

    private final String value;
    private static final Map<String, HCIReservationState> constants = new HashMap<>();

    static {
        for (HCIReservationState c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIReservationState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCIReservationState fromValue(String value) {
        HCIReservationState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
