package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;
import g.a.y.c0.c;

public class HCIJourneyDelaySummary {

    @b
    @c(value = { "SNCF.1" })
    private String name;
    @b
    @c(value = { "SNCF.1" })
    @a("0")
    private Integer numTrains;
    @b
    @c(value = { "SNCF.1" })
    @a("0")
    private Integer cumulatedDelay;
    @b
    @c(value = { "SNCF.1" })
    @a("0")
    private Integer numTrainsOnTime;

    /**
     * With zeros as defaults, a summary that was never filled reads as zero trains and zero delay,
     * not null.
     */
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
