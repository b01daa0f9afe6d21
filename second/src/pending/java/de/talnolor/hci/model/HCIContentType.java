package de.talnolor.hci.model;

import g.a.y.c0.ProfileIds;
import g.a.y.c0.WireName;

import java.util.HashMap;
import java.util.Map;

/**
 * Every constant's value matches its wire name, so toString() returns the serialized form.
 */
public enum HCIContentType {

    @WireName("HTML")
    HTML("HTML"),

    @WireName("LIB_TARIFF")
    LIB_TARIFF("LIB_TARIFF"),

    @WireName("UNDEF")
    UNDEF("UNDEF"),

    @WireName("URL_APP")
    URL_APP("URL_APP"),

    @WireName("URL_EXT")
    URL_EXT("URL_EXT"),

    @WireName("URL_INT")
    URL_INT("URL_INT"),

    @WireName("URL_UNIVERSAL")
    URL_UNIVERSAL("URL_UNIVERSAL"),

    /**
     * Limited to the profile id given in the annotation; the other constants carry no such
     * restriction.
     */
    @WireName("WEBVIEW_TARIFF")
    @ProfileIds("NT.3")
    WEBVIEW_TARIFF("WEBVIEW_TARIFF");

    private final String value;
    private static Map<String, HCIContentType> constants = new HashMap<>();

    static {
        for (HCIContentType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Unknown or null input throws IllegalArgumentException; UNDEF is never returned as a
     * fallback.
     */
    public static HCIContentType fromValue(String value) {
        HCIContentType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
