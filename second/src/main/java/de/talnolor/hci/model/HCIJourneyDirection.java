/*
 * Holds five Integer values for one entry of HCIJourney's dirL list. With no constructor or
 * @DefaultValue, each field starts null, which is why every getter is @Nullable. Setters store
 * values as given, with no range or ordering check between the fields.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIJourneyDirection {

    @Expose
    private Integer dirX;
    @Expose
    private Integer fIdx;
    @Expose
    private Integer fLocX;
    @Expose
    private Integer tIdx;
    @Expose
    private Integer tLocX;

    /**
     * Unboxing this result, or any other getter's result, to int throws NullPointerException while
     * the field is unset.
     */
    @Nullable
    public Integer getDirX() {
        return dirX;
    }

    @Nullable
    public Integer getFIdx() {
        return fIdx;
    }

    @Nullable
    public Integer getFLocX() {
        return fLocX;
    }

    @Nullable
    public Integer getTIdx() {
        return tIdx;
    }

    @Nullable
    public Integer getTLocX() {
        return tLocX;
    }

    public void setDirX(Integer dirX) {
        this.dirX = dirX;
    }

    public void setFIdx(Integer fIdx) {
        this.fIdx = fIdx;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setTIdx(Integer tIdx) {
        this.tIdx = tIdx;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }
}
