package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The attribute a location filter applies to.
 */
public enum HCILocationFilterType {

    /** the products (means of transport) serving the location */
    @SerializedName("PROD")
    PROD("PROD"),
    /** the type of the location */
    @SerializedName("LOC")
    LOC("LOC");

    private final String value;
    private static final Map<String, HCILocationFilterType> constants = new HashMap<>();

    static {
        for (HCILocationFilterType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCILocationFilterType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCILocationFilterType fromValue(String value) {
        HCILocationFilterType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
