/*
 * Lists the modes a HCIJourneyFilter can take. Each constant holds one string, which
 * @SerializedName uses for Gson and toString and fromValue use in code, so fromValue(m.toString())
 * returns m for every constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterMode {
    @SerializedName("BIT")
    BIT("BIT"),
    @SerializedName("EXC")
    EXC("EXC"),
    @SerializedName("INC")
    INC("INC"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    private final String value;
    private static Map<String, HCIJourneyFilterMode> constants = new HashMap<String, HCIJourneyFilterMode>();

    static {
        for (HCIJourneyFilterMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyFilterMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matches exactly through the map, so fromValue("INC") returns INC, while "inc", an unknown
     * string or null throws IllegalArgumentException.
     */
    public static HCIJourneyFilterMode fromValue(String value) {
        HCIJourneyFilterMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
