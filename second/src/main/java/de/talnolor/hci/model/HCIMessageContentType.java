/*
 * Holds the allowed message content-type strings as constants and converts between them. Gson
 * reads and writes the annotation strings. fromValue and toString go through the value field,
 * which holds the same string for each constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageContentType {

    @SerializedName("EMAIL")
    EMAIL("EMAIL"),
    @SerializedName("I")
    I("I"),
    @SerializedName("SMS")
    SMS("SMS"),
    @SerializedName("T")
    T("T"),
    @SerializedName("TEL")
    TEL("TEL"),
    @SerializedName("U")
    U("U"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    /**
     * This map is filled in the static block rather than in the constructor, because an enum
     * constructor may not touch this static field. Lookups are exact and case-sensitive, so
     * fromValue("sms") throws.
     */
    private final static Map<String, HCIMessageContentType> constants = new HashMap<String, HCIMessageContentType>();

    static {
        for (HCIMessageContentType c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCIMessageContentType(String v) {
        value = v;
    }

    public static HCIMessageContentType fromValue(String v) {
    	HCIMessageContentType retval = constants.get(v);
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
