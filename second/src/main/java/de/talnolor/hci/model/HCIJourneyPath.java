package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a vehicle is at which time along its course: per point the time offset and the stops it runs between.
 */
public class HCIJourneyPath {

    /** time of each point, milliseconds after the journey start */
    @Expose
    private List<Integer> mSec = new ArrayList<>();

    /** index of the stop before each point */
    @Expose
    private List<Integer> fLocX = new ArrayList<>();

    /** index of the stop after each point */
    @Expose
    private List<Integer> tLocX = new ArrayList<>();

    public List<Integer> getMSec() {
        return mSec;
    }

    public void setMSec(List<Integer> mSec) {
        this.mSec = mSec;
    }

    public List<Integer> getFLocX() {
        return fLocX;
    }

    public void setFLocX(List<Integer> fLocX) {
        this.fLocX = fLocX;
    }

    public List<Integer> getTLocX() {
        return tLocX;
    }

    public void setTLocX(List<Integer> tLocX) {
        this.tLocX = tLocX;
    }
}
