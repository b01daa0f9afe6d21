package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import lib.json.mapping.annotations.JsonField;

/**
 * Channel option with a required type and a required value, both of which stay null until set or
 * mapped.
 */
public class HCISubscrChannelOption {

    @JsonField
    private HCISubscrChannelOptionType type;

    @JsonField
    private String value;

    public HCISubscrChannelOptionType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(@NonNull HCISubscrChannelOptionType type) {
        this.type = type;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }
}
