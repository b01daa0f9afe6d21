package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * How often a line runs in a period: the shortest and longest interval in minutes and the number of journeys.
 */
public class HCIJourneyFreq {

    /** shortest interval, minutes */
    @Expose
    private Integer minC;

    /** longest interval, minutes */
    @Expose
    private Integer maxC;

    /** journeys in the period */
    @Expose
    private Integer numC;

    public Integer getMinC() {
        return minC;
    }

    public void setMinC(Integer minC) {
        this.minC = minC;
    }

    public Integer getMaxC() {
        return maxC;
    }

    public void setMaxC(Integer maxC) {
        this.maxC = maxC;
    }

    public Integer getNumC() {
        return numC;
    }

    public void setNumC(Integer numC) {
        this.numC = numC;
    }
}
