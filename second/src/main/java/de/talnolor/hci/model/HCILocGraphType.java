/*
 * Maps the two graph-type codes to enum constants, both as Gson names through @SerializedName and
 * by hand through fromValue. A static table, filled once when the class loads, backs fromValue,
 * and toString returns the same code, so fromValue(c.toString()) gives back c for each constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocGraphType {

    /**
     * No map-matched result, but correct geographic input.
     */
    @SerializedName("RT_CORRIDOR") RT_CORRIDOR("RT_CORRIDOR"),
    /**
     * Map-matched result, including correct geographic input.
     */
    @SerializedName("RT_GRAPH") RT_GRAPH("RT_GRAPH");
    private static Map<String, HCILocGraphType> constants = new HashMap<String, HCILocGraphType>();

    static {
        for (HCILocGraphType c : HCILocGraphType.values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    private HCILocGraphType(String value) {
        this.value = value;
    }

    /**
     * An unknown code, or null, has no entry in the map and raises IllegalArgumentException
     * carrying the input text.
     */
    public static HCILocGraphType fromValue(String value) {
        HCILocGraphType constant = constants.get(value);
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
