/*
 * Records a reach position as a Gson data object with the fields lastLocX, locX and prodX plus the
 * integers dur and chg. The constructor sets dur and chg to -1, matching their @DefaultValue, so
 * these two read as -1 rather than null when JSON omits them. lastLocX, locX and prodX have no
 * default and stay null, as their nullable getters state.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIReachPos {

    @DefaultValue("-1")
    @Expose
    private Integer chg;

    @DefaultValue("-1")
    @Expose
    private Integer dur;

    @Expose
    private Integer lastLocX;

    @Expose
    private Integer locX;

    @Expose
    private Integer prodX;

    public HCIReachPos() {
        dur = -1;
        chg = -1;
    }

    public Integer getChg() {
        return chg;
    }

    public Integer getDur() {
        return dur;
    }

    @Nullable
    public Integer getLastLocX() {
        return lastLocX;
    }

    @Nullable
    public Integer getLocX() {
        return locX;
    }

    @Nullable
    public Integer getProdX() {
        return prodX;
    }

    public void setChg(Integer chg) {
        this.chg = chg;
    }

    public void setDur(Integer dur) {
        this.dur = dur;
    }

    public void setLastLocX(Integer lastLocX) {
        this.lastLocX = lastLocX;
    }

    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

}
