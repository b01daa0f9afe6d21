/*
 * Holds the feeder codes "both", "car" and "train" as enum constants, and HCIEcoParams defaults to
 * BOTH. fromValue and toString convert between constant and code, matching what SerializedName
 * gives Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoFlightFeeder {

    @SerializedName("both") BOTH("both"),
    @SerializedName("car") CAR("car"),
    @SerializedName("train") TRAIN("train");
    private final String value;
    private static Map<String, HCIEcoFlightFeeder> constants;

    static {
        constants = new HashMap<String, HCIEcoFlightFeeder>();
        for (HCIEcoFlightFeeder c : HCIEcoFlightFeeder.values()) {
            // Each constant is added once, and the values are distinct, so no entry overwrites
            // another.
            constants.put(c.value, c);
        }
    }

    private HCIEcoFlightFeeder(String value) {
        this.value = value;
    }

    public static HCIEcoFlightFeeder fromValue(String value) {
        HCIEcoFlightFeeder constant = constants.get(value);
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
