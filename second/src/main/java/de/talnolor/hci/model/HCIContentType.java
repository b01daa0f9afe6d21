/*
 * Lists eight content type values, each holding the string Gson uses through @SerializedName. A
 * static map keyed by that string backs fromValue, and toString returns it.
 */
package de.talnolor.hci.model;

import g.a.y.c0.Versions;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIContentType {

    @SerializedName("HTML")
    HTML("HTML"),

    @SerializedName("LIB_TARIFF")
    LIB_TARIFF("LIB_TARIFF"),

    @SerializedName("UNDEF")
    UNDEF("UNDEF"),

    @SerializedName("URL_APP")
    URL_APP("URL_APP"),

    @SerializedName("URL_EXT")
    URL_EXT("URL_EXT"),

    @SerializedName("URL_INT")
    URL_INT("URL_INT"),

    @SerializedName("URL_UNIVERSAL")
    URL_UNIVERSAL("URL_UNIVERSAL"),

    @SerializedName("WEBVIEW_TARIFF")
    @Versions("NT.3")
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
     * Exact match only: "HTML" returns HTML, while "html", null or an unlisted value throws
     * IllegalArgumentException naming the value.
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
