/*
 * Holds a direction d, a list of HCITrainCompositionGR, a flag r, a list of HCITrainCompositionT
 * and a validity v. The constructor sets d, r and v to the values their @DefaultValue annotations
 * name (A, false and B) and both lists to empty. A new instance therefore has no null fields until
 * a setter stores one.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionTC {

    @DefaultValue("A")
    @Expose
    private HCITrainCompositionDirection d;
    @Expose
    private List<HCITrainCompositionGR> GR;
    @DefaultValue("false")
    @Expose
    private Boolean r;
    @Expose
    private List<HCITrainCompositionT> T;
    @DefaultValue("B")
    @Expose
    private HCITrainCompositionValidity v;

    public HCITrainCompositionTC() {
        this.GR = new ArrayList<>();
        this.T = new ArrayList<>();

        this.d = HCITrainCompositionDirection.A;

        this.r = Boolean.FALSE;

        this.v = HCITrainCompositionValidity.B;
    }

    public HCITrainCompositionDirection getD() {
        return this.d;
    }

    public List<HCITrainCompositionGR> getGR() {
        return this.GR;
    }

    public Boolean getR() {
        return this.r;
    }

    public List<HCITrainCompositionT> getT() {
        return this.T;
    }

    public HCITrainCompositionValidity getV() {
        return this.v;
    }

    public void setD(final HCITrainCompositionDirection d) {
        this.d = d;
    }

    public void setGR(@NonNull final List<HCITrainCompositionGR> GR) {
        this.GR = GR;
    }

    public void setR(final Boolean r) {
        this.r = r;
    }

    public void setT(final List<HCITrainCompositionT> T) {
        this.T = T;
    }

    public void setV(final HCITrainCompositionValidity v) {
        this.v = v;
    }

}
