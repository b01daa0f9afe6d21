/*
 * Request parameters holding a checkIn flag, a date, time and period, a user id, a map rectangle
 * and a list of location filters. It mirrors CheckInJourneySearch, with locFltrL and rect in place
 * of jnyFltrL. The defaults (TRUE, an empty list and -1) are set by field initializers and
 * repeated in the DefaultValue strings.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_CheckInLocationSearch extends HCIServiceRequest {
    @DefaultValue("true")
    @Expose
    private Boolean checkIn = Boolean.TRUE;
    @Expose
    private String date;
    /**
     * getLocFltrL returns this list itself rather than a copy, so callers may fill it in place.
     * setLocFltrL replaces it and accepts null, after which the getter returns null.
     */
    @Expose
    private List<HCILocationFilter> locFltrL = new ArrayList<>();
    @DefaultValue("-1")
    @Expose
    private Integer period = -1;
    @Expose
    private HCIGeoRect rect;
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

    public List<HCILocationFilter> getLocFltrL() {
        return this.locFltrL;
    }

    public Integer getPeriod() {
        return this.period;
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

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    public void setPeriod(Integer period) {
        this.period = period;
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
