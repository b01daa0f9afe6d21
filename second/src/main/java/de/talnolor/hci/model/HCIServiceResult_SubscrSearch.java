/*
 * Holds a subscription search reply as Gson-mapped fields on top of HCIServiceResult: six result
 * lists, each with its own element type, plus the result status and the user id. The constructor
 * fills all six lists with empty ArrayLists, so a reply that omits any of them still yields an
 * empty list rather than null. result and userId start null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SubscrSearch extends HCIServiceResult {

    @Expose
    private List<HCISubscrResultCon> conSubscrL;
    @Expose
    private List<HCISubscrResultId> idSubscrL;
    @Expose
    private List<HCISubscrResultIntvl> intvlSubscrL;
    @Expose
    private List<HCISubscrResultJourney> jnySubscrL;
    @Expose
    private HCISubscrResultStatus result;
    @Expose
    private List<HCISubscrResultRSS> rssSubscrL;
    @Expose
    private List<HCISubscrResultStatistics> statSubscrL;
    @Expose
    private String userId;

    /**
     * Gson uses this constructor before it sets fields from JSON, which is why lists whose keys
     * are absent from the reply stay empty instead of null.
     */
    public HCIServiceResult_SubscrSearch() {
        this.conSubscrL = new ArrayList<>();
        this.idSubscrL = new ArrayList<>();
        this.intvlSubscrL = new ArrayList<>();
        this.jnySubscrL = new ArrayList<>();
        this.rssSubscrL = new ArrayList<>();
        this.statSubscrL = new ArrayList<>();
    }

    /**
     * Each list getter returns the stored list itself, so appending to it or removing from it
     * changes this result object.
     */
    public List<HCISubscrResultCon> getConSubscrL() {
        return conSubscrL;
    }

    public List<HCISubscrResultId> getIdSubscrL() {
        return idSubscrL;
    }

    public List<HCISubscrResultIntvl> getIntvlSubscrL() {
        return intvlSubscrL;
    }

    public List<HCISubscrResultJourney> getJnySubscrL() {
        return jnySubscrL;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public List<HCISubscrResultRSS> getRssSubscrL() {
        return rssSubscrL;
    }

    public List<HCISubscrResultStatistics> getStatSubscrL() {
        return statSubscrL;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The list setters take any reference, including null, and assign it directly in place of the
     * default empty list.
     */
    public void setConSubscrL(List<HCISubscrResultCon> conSubscrL) {
        this.conSubscrL = conSubscrL;
    }

    public void setIdSubscrL(List<HCISubscrResultId> idSubscrL) {
        this.idSubscrL = idSubscrL;
    }

    public void setIntvlSubscrL(List<HCISubscrResultIntvl> intvlSubscrL) {
        this.intvlSubscrL = intvlSubscrL;
    }

    public void setJnySubscrL(List<HCISubscrResultJourney> jnySubscrL) {
        this.jnySubscrL = jnySubscrL;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setRssSubscrL(List<HCISubscrResultRSS> rssSubscrL) {
        this.rssSubscrL = rssSubscrL;
    }

    public void setStatSubscrL(List<HCISubscrResultStatistics> statSubscrL) {
        this.statSubscrL = statSubscrL;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
