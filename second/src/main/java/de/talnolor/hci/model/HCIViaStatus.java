/*
 * Maps the four wire strings EXR, NER, NEXR and NXR to constants for Gson and fromValue, with
 * toString giving the string back; HCIViaLocation defaults to EXR.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIViaStatus {

    @SerializedName("EXR") EXR("EXR"),
    @SerializedName("NER") NER("NER"),
    @SerializedName("NEXR") NEXR("NEXR"),
    @SerializedName("NXR") NXR("NXR");

    private static Map<String, HCIViaStatus> constants;
    private final String value;

    static {
        constants = new HashMap<>();
        for (HCIViaStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIViaStatus(final String value) {
        this.value = value;
    }

    /**
     * The match is exact and whole, so "NEX" or "exr" throw IllegalArgumentException rather than
     * resolving to a near constant.
     */
    public static HCIViaStatus fromValue(final String value) {
        final HCIViaStatus ret = constants.get(value);
        if (ret == null) {
            throw new IllegalArgumentException(value);
        } else {
            return ret;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
