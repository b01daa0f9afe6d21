/*
 * Lists subscription error codes, each bound to one string. Gson uses that string through
 * @SerializedName, and toString returns it. fromValue maps a string back to its constant through a
 * table filled when the enum loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrError {
    @SerializedName("BAD_USER_INPUT") BAD_USER_INPUT("BAD_USER_INPUT"),
    @SerializedName("INCOMP") INCOMP("INCOMP"),
    @SerializedName("NO_SUCH_SUBSCRIPTION") NO_SUCH_SUBSCRIPTION("NO_SUCH_SUBSCRIPTION"),
    @SerializedName("TECHNICAL_ERROR") TECHNICAL_ERROR("TECHNICAL_ERROR"),
    @SerializedName("TOO_MANY_SUBSCRIPTIONS") TOO_MANY_SUBSCRIPTIONS("TOO_MANY_SUBSCRIPTIONS"),
    @SerializedName("UNDEF") UNDEF("UNDEF");
    private final String value;
    private static Map<String, HCISubscrError> constants = new HashMap<String, HCISubscrError>();

    static {
        for (HCISubscrError c: values()) {
            constants.put(c.value, c);
        }
    }

    HCISubscrError(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive: "UNDEF" yields UNDEF, while an unknown string or
     * null throws IllegalArgumentException rather than falling back to UNDEF.
     */
    public static HCISubscrError fromValue(String value) {
        HCISubscrError constant = constants.get(value);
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
