/*
 * Lists the request types a one-field search can carry, each tied to the string Gson uses for it.
 * A table built at class load backs fromValue, and toString returns the stored string, so
 * fromValue(x.toString()) gives back x for every constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIOneFieldSearchRequestType {

    @SerializedName("CON")     CON("CON"),
    @SerializedName("MAP")     MAP("MAP"),
    @SerializedName("STB_ARR") STB_ARR("STB_ARR"),
    @SerializedName("STB_DEP") STB_DEP("STB_DEP"),
    @SerializedName("TS")      TS("TS"),
    @SerializedName("U")       U("U");

    private final String value;
    private static Map<String, HCIOneFieldSearchRequestType> constants = new HashMap<String, HCIOneFieldSearchRequestType>();

    static {
        // Keys the map by the stored string, which for every constant here equals its name.
        for (HCIOneFieldSearchRequestType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIOneFieldSearchRequestType(String value) {
        this.value = value;
    }

    public static HCIOneFieldSearchRequestType fromValue(String value) {
        HCIOneFieldSearchRequestType constant = constants.get(value);
        // A string like "STB_ARR" resolves, but an unlisted string or null throws
        // IllegalArgumentException.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
