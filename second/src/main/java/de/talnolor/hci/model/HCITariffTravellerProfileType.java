/*
 * Lists the five traveller profile types B, E, K, R and S with their wire strings and maps between
 * them. Gson uses the @SerializedName tags, fromValue turns a string into a constant through the
 * static map, and toString gives the string back, so fromValue(K.toString()) returns K.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffTravellerProfileType {

    @SerializedName("B")
    B("B"),
    @SerializedName("E")
    E("E"),
    @SerializedName("K")
    K("K"),
    @SerializedName("R")
    R("R"),
    @SerializedName("S")
    S("S");
    /**
     * Filled once at class load; the map's initializer precedes the static block, so the map
     * exists before the loop puts all five constants into it.
     */
    private static Map<String, HCITariffTravellerProfileType> constants = new HashMap<String, HCITariffTravellerProfileType>();

    static {
        for (HCITariffTravellerProfileType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCITariffTravellerProfileType(String value) {
        this.value = value;
    }

    /**
     * Maps a String to the related enum value
     *
     * @param value String value
     * @return HCITariffTravellerProfileType enum value
     */
    public static HCITariffTravellerProfileType fromValue(String value) {
        // Exact, case-sensitive lookup: "S" gives S, while "s" or null raises
        // IllegalArgumentException with the input as its message.
        HCITariffTravellerProfileType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * @return String value
     */
    @Override
    public String toString() {

        return this.value;
    }

}
