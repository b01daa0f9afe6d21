package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A disruption message that concerns a part of a journey, from one stop to another (indices into the stop list).
 */
public class HCIJourneyHimMsg {

    /** index into the common disruption message list */
    @Expose
    private Integer himX;

    @Expose
    private Integer fLocX;

    @Expose
    private Integer tLocX;

    public Integer getHimX() {
        return himX;
    }

    public void setHimX(Integer himX) {
        this.himX = himX;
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
