package de.talnolor.hci.model;

import common.serialization.json.annotations.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Client protocol types. The first constant has an empty wire string, so it needs a named Java
 * constant.
 */
public
enum HCIClientType {

    /**
     * An empty wire string maps to this constant. fromValue therefore accepts an empty input
     * instead of throwing.
     */
    @EnumValue("")
    _EMPTY_(""),
    @EnumValue("AND")
    AND("AND"),
    @EnumValue("API")
    API("API"),
    @EnumValue("BB")
    BB("BB"),
    @EnumValue("HIM")
    HIM("HIM"),
    @EnumValue("IPA")
    IPA("IPA"),
    @EnumValue("IPH")
    IPH("IPH"),
    @EnumValue("IPW")
    IPW("IPW"),
    @EnumValue("WEB")
    WEB("WEB"),
    @EnumValue("WPH")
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
     * Throws IllegalArgumentException for null and for any unlisted string.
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
