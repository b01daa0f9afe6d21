/*
 * Holds the message display-type strings as constants. A static map keyed by each constant's value
 * lets fromValue turn a string back into its constant, and toString returns that same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageDisplayType {

    @SerializedName("COL")
    COL("COL"),
    @SerializedName("EXP")
    EXP("EXP"),
    @SerializedName("HIDE")
    HIDE("HIDE"),
    @SerializedName("U")
    U("U");
    private final static Map<String, HCIMessageDisplayType> constants = new HashMap<String, HCIMessageDisplayType>();

    static {
        for (HCIMessageDisplayType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIMessageDisplayType(String v) {
        value = v;
    }

    public static HCIMessageDisplayType fromValue(String v) {
    	HCIMessageDisplayType retval = constants.get(v);
    	// A null argument also lands here, because HashMap.get(null) finds no entry, and the
    	// exception message is then "null".
    	if (retval == null) {
            throw new IllegalArgumentException(v);
        }
    	return retval;
    }

    @Override
    public String toString() {
        return value;
    }

}
