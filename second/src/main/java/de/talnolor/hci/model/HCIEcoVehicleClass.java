package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Size class of the car that the ecological comparison of a connection assumes.
 */
public enum HCIEcoVehicleClass {

    @SerializedName("medium")
    MEDIUM("medium");

    private final String value;
    private static final Map<String, HCIEcoVehicleClass> constants = new HashMap<>();

    static {
        for (HCIEcoVehicleClass c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIEcoVehicleClass(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCIEcoVehicleClass fromValue(String value) {
        HCIEcoVehicleClass constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
