/*
 * Lists the six traffic message types and maps each one to and from its wire string. Gson uses the
 * @SerializedName tags, fromValue looks a string up in a static map, and toString returns it, so
 * fromValue(RW.toString()) returns RW.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITrafficMessageType {

    @SerializedName("AC")
    AC("AC"),
    @SerializedName("AT")
    AT("AT"),
    @SerializedName("CO")
    CO("CO"),
    @SerializedName("RCLM")
    RCLM("RCLM"),
    @SerializedName("RW")
    RW("RW"),
    @SerializedName("U")
    U("U");
    /**
     * Built once at class load; its initializer sits above the static block, so the map exists
     * before the loop adds all six constants.
     */
    private static Map<String, HCITrafficMessageType> constants = new HashMap<String, HCITrafficMessageType>();

    static {
        for (HCITrafficMessageType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCITrafficMessageType(String value) {
        this.value = value;
    }

    /**
     * Maps a String to the related enum value
     *
     * @param value String value
     * @return HCITrafficMessageType enum value
     */
    public static HCITrafficMessageType fromValue(String value) {
        // Exact, case-sensitive lookup: "RCLM" gives RCLM, while "rclm" or null raises
        // IllegalArgumentException with the input as its message.
        HCITrafficMessageType constant = constants.get(value);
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
