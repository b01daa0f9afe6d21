/*
 * Maps the three real-graph match modes to their exact JSON strings, both through Gson's
 * @SerializedName and through a static map that fromValue reads. toString returns the same string,
 * so fromValue(m.toString()) gives m back.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchRealGraphMatchMode {

    @SerializedName(value = "OFF")
    OFF("OFF"),
    @SerializedName(value = "ON")
    ON("ON"),
    @SerializedName(value = "PLAN_REGION")
    PLAN_REGION("PLAN_REGION");
    private final String value;
    private static Map<String, HCIHimMatchRealGraphMatchMode> constants = new HashMap<>();

    static {
        for (HCIHimMatchRealGraphMatchMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchRealGraphMatchMode(String value) {
        this.value = value;
    }

    public static HCIHimMatchRealGraphMatchMode fromValue(String value) {
        HCIHimMatchRealGraphMatchMode constant = constants.get(value);
        // Lookup is exact, so "on", " ON" and null find no entry and throw.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    @Override
    public String toString() {
        return this.value;
    }

}
