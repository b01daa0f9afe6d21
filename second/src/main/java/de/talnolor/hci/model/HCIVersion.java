/*
 * Lists nineteen wire strings, "1.00" through "1.18", as constants. @SerializedName links each
 * string to its constant for Gson, fromValue does the same lookup in code, and toString returns
 * the string. Java names cannot start with a digit or hold a dot, so each constant's name is its
 * string with a leading underscore and dots turned into underscores.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIVersion {

    @SerializedName("1.00") _1_00("1.00"),
    @SerializedName("1.01") _1_01("1.01"),
    @SerializedName("1.02") _1_02("1.02"),
    @SerializedName("1.03") _1_03("1.03"),
    @SerializedName("1.04") _1_04("1.04"),
    @SerializedName("1.05") _1_05("1.05"),
    @SerializedName("1.06") _1_06("1.06"),
    @SerializedName("1.07") _1_07("1.07"),
    @SerializedName("1.08") _1_08("1.08"),
    @SerializedName("1.09") _1_09("1.09"),
    @SerializedName("1.10") _1_10("1.10"),
    @SerializedName("1.11") _1_11("1.11"),
    @SerializedName("1.12") _1_12("1.12"),
    @SerializedName("1.13") _1_13("1.13"),
    @SerializedName("1.14") _1_14("1.14"),
    @SerializedName("1.15") _1_15("1.15"),
    @SerializedName("1.16") _1_16("1.16"),
    @SerializedName("1.17") _1_17("1.17"),
    @SerializedName("1.18") _1_18("1.18");

    private static Map<String, HCIVersion> constants = new HashMap<>();
    private final String value;

    static {
        for (HCIVersion c : values()) {
            constants.put(c.value, c);
        }
    }

    HCIVersion(final String value) {
        this.value = value;
    }

    /**
     * Use this rather than valueOf for wire strings: valueOf("1.05") throws, while
     * fromValue("1.05") returns _1_05; unknown strings and null throw IllegalArgumentException.
     */
    public static HCIVersion fromValue(final String value) {
        final HCIVersion ret = constants.get(value);
        if (ret == null) {
            throw new IllegalArgumentException(value);
        } else {
            return ret;
        }
    }

    @Override
    public String toString() {
        return value;
    }

}
