package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Delay statistics of a journey at a stop.
 */
public class HCIJourneyStatistics {

    /** mean delay, minutes */
    @Expose
    private Integer avgDelay;

    /** largest delay, minutes */
    @Expose
    private Integer maxDelay;

    public Integer getAvgDelay() {
        return avgDelay;
    }

    public void setAvgDelay(Integer avgDelay) {
        this.avgDelay = avgDelay;
    }

    public Integer getMaxDelay() {
        return maxDelay;
    }

    public void setMaxDelay(Integer maxDelay) {
        this.maxDelay = maxDelay;
    }
}
