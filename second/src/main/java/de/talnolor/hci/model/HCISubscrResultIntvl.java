/*
 * Models a subscription result with departure and arrival locations, optional via locations,
 * journey filters, channels, a time string, a period, a status, a language and an id. All three
 * lists start as empty ArrayLists, so a result built without them returns empty lists rather than
 * null. Every getter returns the stored reference itself. The scalars and locations are wrapper or
 * object types left null until set.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultIntvl {

    @Expose
    private HCILocation arrLoc;

    /**
     * The list getters hand out the live lists, so edits made through getChannels, getJnyFltrL or
     * getViaLocL change this object.
     */
    @Expose
    private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

    @Expose
    private HCILocation depLoc;

    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

    @Expose
    private String language;

    /**
     * period is an Integer, so a missing value stays null. Code that reads it into an int must
     * check for null first.
     */
    @Expose
    private Integer period;

    @Expose
    private HCISubscrStatus status;

    @Expose
    private Integer subscrId;

    /**
     * time is kept as the raw string given, and this class does no parsing or format checking.
     */
    @Expose
    private String time;

    @Expose
    private List<HCILocation> viaLocL = new ArrayList<HCILocation>();

    /**
     * get arrLoc
     *
     * @return property value
     */
    public HCILocation getArrLoc() {
        return arrLoc;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * get depLoc
     *
     * @return property value
     */
    public HCILocation getDepLoc() {
        return depLoc;
    }

    /**
     * get jnyFltrL
     *
     * @return property value
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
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
     * get period
     *
     * @return property value
     */
    public Integer getPeriod() {
        return period;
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

    /**
     * get time
     *
     * @return property value
     */
    public String getTime() {
        return time;
    }

    /**
     * get viaLocL
     *
     * @return property value
     */
    public List<HCILocation> getViaLocL() {
        return viaLocL;
    }

    public void setArrLoc(@NonNull HCILocation value) {
        this.arrLoc = value;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    public void setDepLoc(@NonNull HCILocation value) {
        this.depLoc = value;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        this.jnyFltrL = value;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public void setPeriod(@NonNull Integer value) {
        this.period = value;
    }

    public void setStatus(@NonNull HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(@NonNull Integer value) {
        this.subscrId = value;
    }

    public void setTime(@NonNull String value) {
        this.time = value;
    }

    /**
     * Replaces the list reference. Passing null makes getViaLocL return null instead of the
     * initial empty list.
     */
    public void setViaLocL(List<HCILocation> value) {
        this.viaLocL = value;
    }

}
