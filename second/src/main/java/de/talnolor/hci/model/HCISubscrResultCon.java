/*
 * Models a subscription result holding an id, a status, a language, a ctxRecon string and a list
 * of channels. It is a Gson model with plain accessors. The channels list starts empty and is
 * shared by reference with callers.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultCon {

    @Expose
    private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

    @Expose
    private String ctxRecon;

    @Expose
    private String language;

    @Expose
    private HCISubscrStatus status;

    @Expose
    private Integer subscrId;

    /**
     * Returns the live list, so callers that add channels alter this result. After
     * setChannels(null) it returns null.
     */
    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * get ctxRecon
     *
     * @return property value
     */
    @Nullable
    public String getCtxRecon() {
        return ctxRecon;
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
     * get status
     *
     * @return property value
     */
    public HCISubscrStatus getStatus() {
        return status;
    }

    /**
     * subscrId is an Integer left null until it is set or deserialised, so unboxing it into an int
     * before then throws NullPointerException.
     */
    public Integer getSubscrId() {
        return subscrId;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    public void setCtxRecon(String value) {
        this.ctxRecon = value;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public void setStatus(@NonNull HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(@NonNull Integer value) {
        this.subscrId = value;
    }

}
