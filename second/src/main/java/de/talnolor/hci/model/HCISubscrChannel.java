/*
 * Describes one notification channel of a subscription: its id, type, address, language, name,
 * active flag, options and the subscription types it serves. Each field with a @DefaultValue tag
 * is also initialized to that value in Java. A new object, or one that Gson reads without those
 * keys through the no-argument constructor, therefore starts active and of type UNDEF.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrChannel {

    /**
     * Boolean is an object type, so setActive(null) replaces the true default with null and
     * getActive then returns null.
     */
    @DefaultValue("true")
    @Expose
    private Boolean active = Boolean.TRUE;

    @Expose
    private String address;

    @Expose
    private String channelId;

    @Expose
    private String language;

    @Expose
    private String name;

    /**
     * Both lists start empty, and their setters store the given list by reference, without copying
     * it.
     */
    @Expose
    private List<HCISubscrChannelOption> options = new ArrayList<>();

    @Expose
    private List<HCISubscrType> subscrTypes = new ArrayList<>();

    @DefaultValue("UNDEF")
    @Expose
    private HCISubscrChannelType type = HCISubscrChannelType.UNDEF;

    public Boolean getActive() {
        return active;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    public String getChannelId() {
        return channelId;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public List<HCISubscrChannelOption> getOptions() {
        return options;
    }

    public List<HCISubscrType> getSubscrTypes() {
        return subscrTypes;
    }

    public HCISubscrChannelType getType() {
        return type;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<HCISubscrChannelOption> options) {
        this.options = options;
    }

    public void setSubscrTypes(List<HCISubscrType> subscrTypes) {
        this.subscrTypes = subscrTypes;
    }

    public void setType(HCISubscrChannelType type) {
        this.type = type;
    }
}
