/*
 * Holds one object with two lists, C and T, and scalar fields fc, i, lc and r. The constructor
 * gives each list and scalar the value its @DefaultValue annotation names, so a new instance, or
 * one filled by Gson from JSON that lacks those keys, reads as empty lists, 0, 0 and false rather
 * than null. The getters hand out the stored lists themselves, so callers edit them in place.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionG {

    @Expose
    private List<HCITrainCompositionC> C;
    @DefaultValue("0")
    @Expose
    private Integer fc;
    @Expose
    private String i;
    @DefaultValue("0")
    @Expose
    private Integer lc;
    @DefaultValue("false")
    @Expose
    private Boolean r;
    @Expose
    private List<HCITrainCompositionT> T;

    public HCITrainCompositionG() {
        this.C = new ArrayList<>();
        this.T = new ArrayList<>();

        this.fc = 0;
        this.lc = 0;

        this.r = Boolean.FALSE;
    }

    public List<HCITrainCompositionC> getC() {
        return this.C;
    }

    public Integer getFc() {
        return this.fc;
    }

    public String getI() {
        return this.i;
    }

    public Integer getLc() {
        return this.lc;
    }

    public Boolean getR() {
        return this.r;
    }

    public List<HCITrainCompositionT> getT() {
        return this.T;
    }

    public void setC(final List<HCITrainCompositionC> C) {
        this.C = C;
    }

    public void setFc(final Integer fc) {
        this.fc = fc;
    }

    public void setI(@NonNull final String i) {
        this.i = i;
    }

    public void setLc(final Integer lc) {
        this.lc = lc;
    }

    public void setR(final Boolean r) {
        this.r = r;
    }

    public void setT(final List<HCITrainCompositionT> T) {
        this.T = T;
    }

}
