/*
 * Lists the two disabled types NH and WH with their wire strings and maps between them. Gson uses
 * the @SerializedName tags, fromValue turns a string into a constant through the static map, and
 * toString turns a constant back, so fromValue(WH.toString()) returns WH.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffTravellerProfileDisabledType {

    @SerializedName("NH")
    NH("NH"),
    @SerializedName("WH")
    WH("WH");
    /**
     * Built once at class load; its initializer comes before the static block, so the map exists
     * when the loop adds NH and WH.
     */
    private static Map<String, HCITariffTravellerProfileDisabledType> constants = new HashMap<String, HCITariffTravellerProfileDisabledType>();

    static {
        for (HCITariffTravellerProfileDisabledType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCITariffTravellerProfileDisabledType(String value) {
        this.value = value;
    }

    /**
     * Maps a String to the related enum value
     *
     * @param value String value
     * @return HCITariffTravellerProfileDisabledType enum value
     */
    public static HCITariffTravellerProfileDisabledType fromValue(String value) {
        // Exact, case-sensitive lookup: "NH" gives NH, while "nh" or null raises
        // IllegalArgumentException with the input as its message.
        HCITariffTravellerProfileDisabledType constant = constants.get(value);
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
