/*
 * Enumerates three impact types, AFFECTED_SECTION, END_OF_ROUTE and NONE, each keyed by its own
 * name for both Gson and fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchImpactType {
    @SerializedName("AFFECTED_SECTION")
    AFFECTED_SECTION("AFFECTED_SECTION"),
    @SerializedName("END_OF_ROUTE")
    END_OF_ROUTE("END_OF_ROUTE"),
    @SerializedName("NONE")
    NONE("NONE");
    private static Map<String, HCIHimMatchImpactType> constants;
    private final String value;

    static {
        // Fills the lookup from values() once, when the class loads.
        constants = new HashMap();
        for (HCIHimMatchImpactType type : values()) {
            constants.put(type.value, type);
        }
    }

    private HCIHimMatchImpactType(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * Any text outside the three names, null included, throws IllegalArgumentException with that
     * text as its message; "NONE" returns the NONE constant, not a missing value.
     */
    public static HCIHimMatchImpactType fromValue(String value) {
        HCIHimMatchImpactType constant = constants.get(value);
        if (constant != null) {
            return constant;
        }
        throw new IllegalArgumentException(value);
    }
}
