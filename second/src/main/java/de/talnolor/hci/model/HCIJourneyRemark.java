package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A remark that holds on a part of a journey: the remark and the stops (indices into the stop list) it holds from and to.
 */
public class HCIJourneyRemark {

    /** index into the common remark list */
    @Expose
    private Integer remX;

    @Expose
    private Integer fLocX;

    @Expose
    private Integer tLocX;

    public Integer getRemX() {
        return remX;
    }

    public void setRemX(Integer remX) {
        this.remX = remX;
    }

    public Integer getFLocX() {
        return fLocX;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public Integer getTLocX() {
        return tLocX;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }
}
