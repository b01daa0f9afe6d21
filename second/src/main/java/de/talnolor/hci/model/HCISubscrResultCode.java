/*
 * Lists three result codes and converts between their JSON strings and constants, using the same
 * mechanism as HCISubscrMonitorFlags: @SerializedName for Gson and a static map for fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrResultCode {

    @SerializedName("ERROR")
    ERROR("ERROR"),
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    @SerializedName("OK")
    OK("OK");

    private static Map<String, HCISubscrResultCode> constants = new HashMap<String, HCISubscrResultCode>();

    static {
        for (HCISubscrResultCode c : values()) {
            constants.put(c.value, c);
        }
    }

    private final String value;

    HCISubscrResultCode(String v) {
        value = v;
    }

    /**
     * Any string other than "ERROR", "INCOMP" or "OK", including null or a different case, throws
     * IllegalArgumentException.
     */
    public static HCISubscrResultCode fromValue(String v) {
        HCISubscrResultCode constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
