/*
 * Holds three carrier codes as enum constants. Gson converts them to and from their strings
 * through SerializedName, and code does the same through fromValue and toString using the stored
 * value.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoCarrierType {

    @SerializedName("PFT") PFT("PFT"),
    @SerializedName("PRT") PRT("PRT"),
    @SerializedName("PUT") PUT("PUT");
    private final String value;
    private static Map<String, HCIEcoCarrierType> constants;

    static {
        constants = new HashMap<String, HCIEcoCarrierType>();
        for (HCIEcoCarrierType c : HCIEcoCarrierType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoCarrierType(String value) {
        this.value = value;
    }

    public static HCIEcoCarrierType fromValue(String value) {
        HCIEcoCarrierType constant = constants.get(value);
        // A missing key makes the map return null, which is turned into an
        // IllegalArgumentException rather than handed back to the caller.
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
