/*
 * Lists the three tariff status values and maps each one to and from its wire string. Gson uses
 * the @SerializedName tags, fromValue looks a string up in a static map, and toString gives the
 * string back, so fromValue(OK.toString()) returns OK.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffStatusCode {

    @SerializedName("NA")
    NA("NA"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("OK")
    OK("OK");
    private static Map<String, HCITariffStatusCode> constants = new HashMap<String, HCITariffStatusCode>();

    static {
        for (HCITariffStatusCode c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCITariffStatusCode(String value) {
        this.value = value;
    }

    /**
     * Maps a String to the related enum value
     *
     * @param value String value
     * @return HCITariffStatusCode enum value
     */
    public static HCITariffStatusCode fromValue(String value) {
        // The lookup is exact and case sensitive: "OFF" returns OFF, while "off" or null finds
        // nothing and raises IllegalArgumentException with the input as its message.
        HCITariffStatusCode constant = constants.get(value);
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
