package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.Default;
import g.a.y.c0.Included;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters for CheckInLocationSearch; the location filter list starts empty and rect may narrow
 * the area.
 */
public class HCIServiceRequest_CheckInLocationSearch extends HCIServiceRequest {
    /**
     * Defaults to true, matching CheckInJourneySearch.
     */
    @Default("true")
    @Included
    private Boolean checkIn = Boolean.TRUE;
    @Included
    private String date;
    @Included
    private List<HCILocationFilter> locFltrL = new ArrayList<>();
    /**
     * -1 is the declared default for the search window.
     */
    @Default("-1")
    @Included
    private Integer period = -1;
    @Included
    private HCIGeoRect rect;
    @Included
    private String time;
    @Included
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
