/*
 * Request parameters holding a checkIn flag, date, time, period, user id and a list of journey
 * filters. Here checkIn starts as Boolean.TRUE, unlike in CheckInTripSearch; jnyFltrL starts as an
 * empty list and period as -1. A new instance therefore has those three values without any setter
 * call, while date, time and uId stay null.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_CheckInJourneySearch extends HCIServiceRequest {
    @DefaultValue("true")
    @Expose
    private Boolean checkIn = Boolean.TRUE;
    @Expose
    private String date;
    /**
     * The getter returns this list itself, so additions made through getJnyFltrL show up in the
     * request. setJnyFltrL swaps in the given list, null included.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @DefaultValue("-1")
    @Expose
    private Integer period = -1;
    @Expose
    private String time;
    @Expose
    private String uId;

    public Boolean getCheckIn() {
        return this.checkIn;
    }

    @Nullable
    public String getDate() {
        return this.date;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return this.jnyFltrL;
    }

    public Integer getPeriod() {
        return this.period;
    }

    @Nullable
    public String getTime() {
        return this.time;
    }

    @Nullable
    public String getUId() {
        return this.uId;
    }

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
