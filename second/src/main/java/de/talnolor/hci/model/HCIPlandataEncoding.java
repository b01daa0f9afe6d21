/*
 * Lists character encodings under their hyphenated names, which Java identifiers cannot hold. Each
 * constant therefore keeps the hyphenated form as its value and in SerializedName, and fromValue
 * and toString work on that form, not on the constant name.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPlandataEncoding {

    @SerializedName("ISO-8859-1") ISO_8859_1("ISO-8859-1"),
    @SerializedName("ISO-8859-15") ISO_8859_15("ISO-8859-15"),
    @SerializedName("ISO-8859-2") ISO_8859_2("ISO-8859-2"),
    @SerializedName("ISO-8859-5") ISO_8859_5("ISO-8859-5"),
    @SerializedName("ISO-8859-9") ISO_8859_9("ISO-8859-9"),
    /**
     * UNKNOWN is an ordinary constant; fromValue never falls back to it.
     */
    @SerializedName("UNKNOWN")    UNKNOWN("UNKNOWN"),
    @SerializedName("UTF-16")     UTF_16("UTF-16"),
    @SerializedName("UTF-32")     UTF_32("UTF-32"),
    @SerializedName("UTF-8")      UTF_8("UTF-8");

    private final String value;
    private static Map<String, HCIPlandataEncoding> constants = new HashMap<String, HCIPlandataEncoding>();

    static {
        for (HCIPlandataEncoding c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPlandataEncoding(String value) {
        this.value = value;
    }

    public static HCIPlandataEncoding fromValue(String value) {
        // fromValue("ISO-8859-1") returns ISO_8859_1, but fromValue("ISO_8859_1") throws, because
        // the map is keyed by value rather than by name().
        HCIPlandataEncoding constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
