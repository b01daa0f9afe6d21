/*
 * Models a statistics subscription result with an id, a status, a language, a list of channels, a
 * list of station pairs and regExtId. Both lists start empty and are returned by reference.
 * regExtId starts at 0, the same value its @DefaultValue annotation names.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultStatistics {

    @Expose
    private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

    @Expose
    private String language;

    /**
     * Initialised inline rather than in a constructor, so getRegExtId returns 0 on a new object
     * until a setter or deserialisation replaces it.
     */
    @DefaultValue("0")
    @Expose
    private Integer regExtId = 0;

    @Expose
    private List<HCISubscrStationPair> stPairL = new ArrayList<HCISubscrStationPair>();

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

    public Integer getRegExtId() {
        return regExtId;
    }

    /**
     * get stPairL
     *
     * @return property value
     */
    public List<HCISubscrStationPair> getStPairL() {
        return stPairL;
    }

    /**
     * get status
     *
     * @return property value
     */
    public HCISubscrStatus getStatus() {
        return status;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public void setRegExtId(Integer value) {
        this.regExtId = value;
    }

    public void setStPairL(List<HCISubscrStationPair> value) {
        this.stPairL = value;
    }

    public void setStatus(@NonNull HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(@NonNull Integer value) {
        this.subscrId = value;
    }

}
