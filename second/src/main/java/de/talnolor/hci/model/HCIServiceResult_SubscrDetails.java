/*
 * Holds the body of a subscription-details reply as Gson-mapped fields on top of HCIServiceResult,
 * with one getter and one setter per field and no logic between them. Each field carries @Expose,
 * so Gson reads and writes all of them when it is built to require that annotation. Only channels
 * starts non-null: the constructor gives it an empty list, while the sub-objects, language,
 * result, status, subscrId and userId stay null until deserialization or a setter fills them.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SubscrDetails extends HCIServiceResult {

    @Expose
    private List<HCISubscrChannel> channels;
    @Expose
    private HCISubscrCon conSubscr;
    @Expose
    private HCISubscrEventHistory eventHistory;
    @Expose
    private HCISubscrIntvl intvlSubscr;
    @Expose
    private HCISubscrJourney jnySubscr;
    @Expose
    private String language;
    @Expose
    private HCISubscrResultStatus result;
    @Expose
    private HCISubscrRSS rssSubscr;
    @Expose
    private HCISubscrStatistics statSubscr;
    @Expose
    private HCISubscrStatus status;
    @Expose
    private Integer subscrId;
    @Expose
    private String userId;

    /**
     * Gson calls this no-arg constructor before it fills the fields. A reply with no channels key
     * therefore keeps this empty list, and callers can iterate getChannels without a null check.
     */
    public HCIServiceResult_SubscrDetails() {
        this.channels = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    @Nullable
    public HCISubscrCon getConSubscr() {
        return conSubscr;
    }

    @Nullable
    public HCISubscrEventHistory getEventHistory() {
        return eventHistory;
    }

    @Nullable
    public HCISubscrIntvl getIntvlSubscr() {
        return intvlSubscr;
    }

    @Nullable
    public HCISubscrJourney getJnySubscr() {
        return jnySubscr;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    @Nullable
    public HCISubscrRSS getRssSubscr() {
        return rssSubscr;
    }

    @Nullable
    public HCISubscrStatistics getStatSubscr() {
        return statSubscr;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the reference as given with no null check, so setChannels(null) makes getChannels
     * return null despite the empty default.
     */
    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    public void setConSubscr(HCISubscrCon conSubscr) {
        this.conSubscr = conSubscr;
    }

    public void setEventHistory(HCISubscrEventHistory eventHistory) {
        this.eventHistory = eventHistory;
    }

    public void setIntvlSubscr(HCISubscrIntvl intvlSubscr) {
        this.intvlSubscr = intvlSubscr;
    }

    public void setJnySubscr(HCISubscrJourney jnySubscr) {
        this.jnySubscr = jnySubscr;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setRssSubscr(HCISubscrRSS rssSubscr) {
        this.rssSubscr = rssSubscr;
    }

    public void setStatSubscr(HCISubscrStatistics statSubscr) {
        this.statSubscr = statSubscr;
    }

    public void setStatus(@NonNull HCISubscrStatus status) {
        this.status = status;
    }

    public void setSubscrId(@NonNull Integer subscrId) {
        this.subscrId = subscrId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
