/*
 * Mutable bean whose fields all carry Gson's @Expose; each getter returns the stored object and
 * each setter replaces it without copying.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one journey subscription.
 */
public class HCISubscrResultJourney {

    @Expose
    private Integer subscrId;

    @Expose
    private HCISubscrStatus status;

    /**
     * Starts as an empty list, so an object whose channels were never set returns an empty list
     * rather than null; setChannels(null) undoes that.
     */
    @Expose
    private List<HCISubscrChannel> channels = new ArrayList<>();

    @Expose
    private HCISubscrJourney jny;

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setSubscrId(Integer subscrId) {
        this.subscrId = subscrId;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public void setStatus(HCISubscrStatus status) {
        this.status = status;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    public HCISubscrJourney getJny() {
        return jny;
    }

    public void setJny(HCISubscrJourney jny) {
        this.jny = jny;
    }
}
