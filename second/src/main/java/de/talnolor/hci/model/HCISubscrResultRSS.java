/*
 * Models an RSS subscription result with an id, a status, a language, a feed address and a channel
 * list, as a Gson model with plain accessors. The channel list starts empty and is handed out by
 * reference.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultRSS {

    @Expose
    private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

    @Expose
    private String language;

    /**
     * RSS url
     */
    @Expose
    private String rssAddress;

    @Expose
    private HCISubscrStatus status;

    @Expose
    private Integer subscrId;

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * get language
     *
     * @return property value
     */
    @Nullable
    public String getLanguage() {
        return language;
    }

    /**
     * get rssAddress
     *
     * @return property value
     */
    @Nullable
    public String getRssAddress() {
        // The address stays null until it is set or deserialised. Unlike the setter in
        // HCISubscrRSS, setRssAddress carries no @NonNull marker, so null can also be stored here.
        return rssAddress;
    }

    /**
     * get status
     *
     * @return property value
     */
    public HCISubscrStatus getStatus() {
        return status;
    }

    /**
     * subscrId is an Integer left null until it is set or deserialised.
     */
    public Integer getSubscrId() {
        return subscrId;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public void setRssAddress(String value) {
        this.rssAddress = value;
    }

    public void setStatus(@NonNull HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(@NonNull Integer value) {
        this.subscrId = value;
    }

}
