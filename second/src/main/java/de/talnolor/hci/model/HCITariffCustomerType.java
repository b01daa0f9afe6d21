/*
 * Lists three customer-type codes whose strings equal the constant names for Gson, toString and
 * fromValue; HCITariffRequest stores one in its cType field.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffCustomerType {

    @SerializedName("GK")
    GK("GK"),

    @SerializedName("KMU")
    KMU("KMU"),

    @SerializedName("PK")
    PK("PK");

    private final String value;

    private static Map<String, HCITariffCustomerType> constants = new HashMap<>();

    static {
        for (HCITariffCustomerType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCITariffCustomerType(String v) {
        value = v;
    }

    /**
     * A map lookup rather than valueOf, so a miss throws IllegalArgumentException whose message is
     * the unmatched input, for example "pk"; null also misses and throws.
     */
    public static HCITariffCustomerType fromValue(String v) {
        HCITariffCustomerType constant = constants.get(v);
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
