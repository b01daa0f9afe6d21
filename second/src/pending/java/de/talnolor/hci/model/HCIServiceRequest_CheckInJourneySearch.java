package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.Default;
import g.a.y.c0.Included;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters for CheckInJourneySearch; all fields optional, with the journey filter list starting
 * empty.
 */
public class HCIServiceRequest_CheckInJourneySearch extends HCIServiceRequest {
    /**
     * Defaults to true, unlike the store requests where checkIn has no default and must be set.
     */
    @Default("true")
    @Included
    private Boolean checkIn = Boolean.TRUE;
    @Included
    private String date;
    @Included
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    /**
     * -1 is the declared default; unset and explicit -1 are indistinguishable.
     */
    @Default("-1")
    @Included
    private Integer period = -1;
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
