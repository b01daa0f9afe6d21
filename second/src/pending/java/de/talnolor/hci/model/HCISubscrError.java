package de.talnolor.hci.model;

import g.a.y.c0.d;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrError {
    @d("BAD_USER_INPUT") BAD_USER_INPUT("BAD_USER_INPUT"),
    @d("INCOMP") INCOMP("INCOMP"),
    @d("NO_SUCH_SUBSCRIPTION") NO_SUCH_SUBSCRIPTION("NO_SUCH_SUBSCRIPTION"),
    @d("TECHNICAL_ERROR") TECHNICAL_ERROR("TECHNICAL_ERROR"),
    @d("TOO_MANY_SUBSCRIPTIONS") TOO_MANY_SUBSCRIPTIONS("TOO_MANY_SUBSCRIPTIONS"),
    @d("UNDEF") UNDEF("UNDEF");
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
     * Throws IllegalArgumentException on any string not in the map, including null; UNDEF is
     * returned only when the input is literally "UNDEF".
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
