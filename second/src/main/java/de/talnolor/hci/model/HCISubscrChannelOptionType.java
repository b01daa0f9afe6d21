package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * An option of a push channel.
 */
public enum HCISubscrChannelOptionType {

    /** the language of the messages sent on the channel */
    @SerializedName("LANGUAGE")
    LANGUAGE("LANGUAGE");

    private final String value;
    private static final Map<String, HCISubscrChannelOptionType> constants = new HashMap<>();

    static {
        for (HCISubscrChannelOptionType c : values()) {
            constants.put(c.value, c);
        }
    }

    HCISubscrChannelOptionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException for a string that is no wire value of this enum.
     */
    public static HCISubscrChannelOptionType fromValue(String value) {
        HCISubscrChannelOptionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
