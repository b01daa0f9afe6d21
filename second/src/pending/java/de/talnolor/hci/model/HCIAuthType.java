package de.talnolor.hci.model;

import common.serialization.json.annotations.EnumValue;

import java.util.HashMap;
import java.util.Map;

public
enum HCIAuthType {

    @EnumValue("AID")
    AID("AID"),
    @EnumValue("CIP")
    CIP("CIP"),
    @EnumValue("HASH")
    HASH("HASH"),
    @EnumValue("OFF")
    OFF("OFF"),
    @EnumValue("USER")
    USER("USER");
    private final String value;
    private static Map<String, HCIAuthType> constants = new HashMap<String, HCIAuthType>();

    static {
        for (HCIAuthType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIAuthType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }


    /**
     * Throws IllegalArgumentException for any string not listed, including null and case variants
     * such as "aid".
     */
    public static HCIAuthType fromValue(String value) {
        HCIAuthType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
