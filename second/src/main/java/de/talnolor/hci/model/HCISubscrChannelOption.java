/*
 * Pairs an option type with its string value for a subscription channel. Both setters expect
 * non-null arguments, and both fields stay null until set.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCISubscrChannelOption {

    @Expose
    private HCISubscrChannelOptionType type;

    @Expose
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
