/*
 * Request parameters holding sender and receiver ids, a receiver role, a time window given by
 * date, time and period, a map rectangle, and lists of journey and location filters. A new
 * instance already has both lists empty, period at -1 and rcvRole at U, each matching its
 * DefaultValue string; the other fields stay null until set.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_ChatMessageSearch extends HCIServiceRequest {
    @Expose
    private String date;
    /**
     * Starts as an empty ArrayList, so getJnyFltrL returns a non-null list that a caller can add
     * to directly. The getter hands out this same list, not a copy, and setJnyFltrL replaces it
     * outright, null included. locFltrL below behaves the same way.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    private List<HCILocationFilter> locFltrL = new ArrayList<>();
    /**
     * Boxed Integer, so setPeriod(null) is accepted, after which getPeriod returns null despite
     * carrying no Nullable mark.
     */
    @DefaultValue("-1")
    @Expose
    private Integer period = -1;
    @DefaultValue("U")
    @Expose
    private HCIUserRole rcvRole = HCIUserRole.U;
    @Expose
    private String rcvUId;
    @Expose
    private HCIGeoRect rect;
    @Expose
    private String time;
    @Expose
    private String uId;

    @Nullable
    public String getDate() {
        return this.date;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return this.jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return this.locFltrL;
    }

    public Integer getPeriod() {
        return this.period;
    }

    public HCIUserRole getRcvRole() {
        return this.rcvRole;
    }

    @Nullable
    public String getRcvUId() {
        return this.rcvUId;
    }

    @Nullable
    public HCIGeoRect getRect() {
        return this.rect;
    }

    @Nullable
    public String getTime() {
        return this.time;
    }

    @Nullable
    public String getUId() {
        return this.uId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setRcvRole(HCIUserRole rcvRole) {
        this.rcvRole = rcvRole;
    }

    public void setRcvUId(String rcvUId) {
        this.rcvUId = rcvUId;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
