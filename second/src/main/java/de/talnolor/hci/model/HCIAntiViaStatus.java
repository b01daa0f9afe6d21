/*
 * Defines the status codes that HCIAntiViaLocation.stat can hold, with NCAVM as that field's
 * default. Each constant stores the string Gson reads and writes through @SerializedName. A static
 * block maps each string back to its constant for fromValue, and toString returns the string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public
enum HCIAntiViaStatus {

    @SerializedName("NCAVM")
    NCAVM("NCAVM"),
    @SerializedName("NCAVO")
    NCAVO("NCAVO"),
    @SerializedName("NPAVM")
    NPAVM("NPAVM"),
    @SerializedName("NPAVO")
    NPAVO("NPAVO");
    private final String value;
    private static Map<String, HCIAntiViaStatus> constants = new HashMap<String, HCIAntiViaStatus>();

    static {
        for (HCIAntiViaStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIAntiViaStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }


    /**
     * The lookup is exact and case-sensitive. An unknown string, a lowercase variant, or null
     * finds no map entry and throws IllegalArgumentException with the input as its message.
     */
    public static HCIAntiViaStatus fromValue(String value) {
        HCIAntiViaStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
