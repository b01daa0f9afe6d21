/*
 * Holds a named delay summary made of three Integer counters and a name, all under the same single
 * @Versions tag. The constructor sets each counter to 0 as its @DefaultValue says, so only name
 * starts null. Accessors store and return values unchanged, and nothing keeps numTrainsOnTime at
 * or below numTrains.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIJourneyDelaySummary {

    @Expose
    @Versions(value = { "SNCF.1" })
    private String name;
    @Expose
    @Versions(value = { "SNCF.1" })
    @DefaultValue("0")
    private Integer numTrains;
    @Expose
    @Versions(value = { "SNCF.1" })
    @DefaultValue("0")
    private Integer cumulatedDelay;
    @Expose
    @Versions(value = { "SNCF.1" })
    @DefaultValue("0")
    private Integer numTrainsOnTime;

    public HCIJourneyDelaySummary() {
        cumulatedDelay = 0;
        numTrains = 0;
        numTrainsOnTime = 0;
    }

    public Integer getCumulatedDelay() {
        return cumulatedDelay;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public Integer getNumTrains() {
        return numTrains;
    }

    public Integer getNumTrainsOnTime() {
        return numTrainsOnTime;
    }

    /**
     * Accepts null or negative values without any check.
     */
    public void setCumulatedDelay(Integer cumulatedDelay) {
        this.cumulatedDelay = cumulatedDelay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumTrains(Integer numTrains) {
        this.numTrains = numTrains;
    }

    public void setNumTrainsOnTime(Integer numTrainsOnTime) {
        this.numTrainsOnTime = numTrainsOnTime;
    }
}
