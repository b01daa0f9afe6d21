/*
 * Enumerates the monitor flag values exchanged as JSON strings and maps between those strings and
 * constants. Gson reads and writes each constant through its @SerializedName, while fromValue and
 * toString use the same string kept in value, so both paths agree.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrMonitorFlags {

    @SerializedName("AF")
    AF("AF"),

    @SerializedName("ALLATTRF")
    ALLATTRF("ALLATTRF"),

    @SerializedName("ANSF")
    ANSF("ANSF"),

    @SerializedName("ARR")
    ARR("ARR"),

    @SerializedName("CF")
    CF("CF"),

    @SerializedName("DEP")
    DEP("DEP"),

    @SerializedName("DEP_NO_RT")
    DEP_NO_RT("DEP_NO_RT"),

    @SerializedName("DF")
    DF("DF"),

    @SerializedName("DV")
    DV("DV"),

    @SerializedName("FTF")
    FTF("FTF"),

    @SerializedName("FTFP")
    FTFP("FTFP"),

    @SerializedName("FTFS")
    FTFS("FTFS"),

    @SerializedName("INCOMP")
    INCOMP("INCOMP"),

    @SerializedName("OF")
    OF("OF"),

    @SerializedName("PF")
    PF("PF"),

    @SerializedName("REQATTRF")
    REQATTRF("REQATTRF");

    /**
     * Built once when the enum class initializes and keyed by each constant's value. Every value
     * differs, so each constant gets its own entry.
     */
    private static Map<String, HCISubscrMonitorFlags> constants = new HashMap<String, HCISubscrMonitorFlags>();

    static {
        for (HCISubscrMonitorFlags c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubscrMonitorFlags(String v) {
        value = v;
    }

    /**
     * Lookup is exact and case-sensitive: fromValue("DEP_NO_RT") returns DEP_NO_RT, while "dep" or
     * null finds no entry and throws IllegalArgumentException carrying the input.
     */
    public static HCISubscrMonitorFlags fromValue(String v) {
        HCISubscrMonitorFlags constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
