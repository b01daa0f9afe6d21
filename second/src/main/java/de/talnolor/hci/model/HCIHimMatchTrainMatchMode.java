/*
 * Maps the two train match modes to their JSON strings through @SerializedName. It also fills a
 * static map once at class load, so fromValue can turn a string back into a constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchTrainMatchMode {

    @SerializedName(value = "INTERVAL")
    INTERVAL("INTERVAL"),
    @SerializedName(value = "START")
    START("START");
    private final String value;
    /**
     * Declared before the static block, so the map exists by the time the loop fills it. The loop
     * runs after all constants are built.
     */
    private static Map<String, HCIHimMatchTrainMatchMode> constants = new HashMap<>();

    static {
        for (HCIHimMatchTrainMatchMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchTrainMatchMode(String value) {
        this.value = value;
    }

    public static HCIHimMatchTrainMatchMode fromValue(String value) {
        HCIHimMatchTrainMatchMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    @Override
    public String toString() {
        return this.value;
    }

}
