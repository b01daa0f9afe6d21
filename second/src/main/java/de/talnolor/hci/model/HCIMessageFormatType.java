/*
 * Holds the message format-type strings as constants. Lookups go through a map built once at class
 * load, and each constant prints as its own string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageFormatType {

    @SerializedName("B")
    B("B"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("U")
    U("U");
    private final static Map<String, HCIMessageFormatType> constants = new HashMap<String, HCIMessageFormatType>();

    static {
        for (HCIMessageFormatType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIMessageFormatType(String v) {
        value = v;
    }

    /**
     * Keys come from value, not from name(). If two constants ever shared a value, the later put
     * in the static loop would win, and the earlier constant could no longer be looked up.
     */
    public static HCIMessageFormatType fromValue(String v) {
    	HCIMessageFormatType retval = constants.get(v);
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
