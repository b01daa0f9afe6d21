/*
 * Turns the data-source codes GS and PSF into enum constants and back. Gson reads them through
 * @SerializedName, while fromValue looks them up in a static map built from values() at class
 * load, and toString returns the code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocMatchDataSource {

    /**
     * Geospacial data (coordinates, geographic MMAP).
     */
    @SerializedName("GS") GS("GS"),
    /**
     * PT Stop & Facility data.
     */
    @SerializedName("PSF") PSF("PSF");
    private static Map<String, HCILocMatchDataSource> constants = new HashMap<String, HCILocMatchDataSource>();

    static {
        for (HCILocMatchDataSource c : HCILocMatchDataSource.values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    private HCILocMatchDataSource(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive, so "gs" throws IllegalArgumentException with the bad
     * code as its message.
     */
    public static HCILocMatchDataSource fromValue(String value) {
        HCILocMatchDataSource constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
