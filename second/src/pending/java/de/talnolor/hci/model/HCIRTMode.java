package de.talnolor.hci.model;

import app.core.json.annotations.EnumValue;

import java.util.HashMap;
import java.util.Map;

public enum HCIRTMode {

    @EnumValue("FULL") FULL("FULL"),
    @EnumValue("HYBRID") HYBRID("HYBRID"),
    @EnumValue("INFOS") INFOS("INFOS"),
    @EnumValue("OFF") OFF("OFF"),
    @EnumValue("REALTIME") REALTIME("REALTIME"),
    @EnumValue("SERVER_DEFAULT") SERVER_DEFAULT("SERVER_DEFAULT");
    private final String value;
    /**
     * Filled once in the static block below, after all constants exist, and only read afterwards.
     */
    private static Map<String, HCIRTMode> constants = new HashMap<String, HCIRTMode>();

    static {
        for (HCIRTMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRTMode(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive; an unknown value or null throws
     * IllegalArgumentException rather than returning null.
     */
    public static HCIRTMode fromValue(String value) {
        HCIRTMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Gives the wire string, so changing it would change serialised output.
     */
    @Override
    public String toString() {
        return this.value;
    }

}
