/*
 * Binds lowercase fleet codes to uppercase constants: Gson maps them with SerializedName,
 * fromValue goes through a map built when the class loads, and toString returns the lowercase
 * form.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoAircraftFleet {

    @SerializedName("avg") AVG("avg"),
    @SerializedName("modern") MODERN("modern");
    private final String value;
    private static Map<String, HCIEcoAircraftFleet> constants;

    static {
        constants = new HashMap<String, HCIEcoAircraftFleet>();
        for (HCIEcoAircraftFleet c : HCIEcoAircraftFleet.values()) {
            // The key is the lowercase value, so fromValue("avg") gives AVG but fromValue("AVG")
            // throws.
            constants.put(c.value, c);
        }
    }

    private HCIEcoAircraftFleet(String value) {
        this.value = value;
    }

    public static HCIEcoAircraftFleet fromValue(String value) {
        HCIEcoAircraftFleet constant = constants.get(value);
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
