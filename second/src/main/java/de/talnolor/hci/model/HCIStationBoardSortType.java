/*
 * Defines the three sort keys EVAID, PT and RT for a station board. Each constant's JSON form, map
 * key and toString result are the same string, so fromValue(x.toString()) returns x.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Station board sort type
 */
public enum HCIStationBoardSortType {

    @SerializedName("EVAID")
    EVAID("EVAID"),
    @SerializedName("PT")
    PT("PT"),
    @SerializedName("RT")
    RT("RT");

    private static Map<String, HCIStationBoardSortType> constants = new HashMap<String, HCIStationBoardSortType>();

    static {
        for (HCIStationBoardSortType c: values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIStationBoardSortType(String value) {
        this.value = value;
    }

    /**
     * The lookup is case-sensitive: "PT" returns PT, while "pt" or null throws
     * IllegalArgumentException.
     */
    public static HCIStationBoardSortType fromValue(String value) {
        HCIStationBoardSortType constant = constants.get(value);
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
