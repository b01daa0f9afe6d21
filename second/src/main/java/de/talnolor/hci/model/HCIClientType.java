/*
 * Lists the protocol type codes that HCIClient.type accepts, one of them an empty string. Each
 * code is stored as the Gson wire string. A static block maps the strings to constants for
 * fromValue, and toString returns the stored string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public
enum HCIClientType {

    /**
     * An identifier cannot be empty, so the empty wire string gets the constant _EMPTY_.
     * fromValue("") returns it, and toString gives back "" rather than the name.
     */
    @SerializedName("")
    _EMPTY_(""),
    @SerializedName("AND")
    AND("AND"),
    @SerializedName("API")
    API("API"),
    @SerializedName("BB")
    BB("BB"),
    @SerializedName("HIM")
    HIM("HIM"),
    @SerializedName("IPA")
    IPA("IPA"),
    @SerializedName("IPH")
    IPH("IPH"),
    @SerializedName("IPW")
    IPW("IPW"),
    @SerializedName("WEB")
    WEB("WEB"),
    @SerializedName("WPH")
    WPH("WPH");
    private final String value;
    private static Map<String, HCIClientType> constants = new HashMap<String, HCIClientType>();

    static {
        for (HCIClientType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIClientType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }


    /**
     * null has no map entry and throws IllegalArgumentException, while "" resolves to _EMPTY_.
     */
    public static HCIClientType fromValue(String value) {
        HCIClientType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
