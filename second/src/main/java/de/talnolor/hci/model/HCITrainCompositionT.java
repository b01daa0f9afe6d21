/*
 * Holds four optional strings, a, l, n and s, plus a priority p. Only p gets a value at
 * construction, N as its @DefaultValue names, so getP returns N on a fresh object while the four
 * string getters are @Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCITrainCompositionT {

    @Expose
    private String a;
    @Expose
    private String l;
    @Expose
    private String n;
    @DefaultValue("N")
    @Expose
    private HCITrainCompositionPriority p;
    @Expose
    private String s;

    /**
     * The same class fills the T lists of both HCITrainCompositionG and HCITrainCompositionTC, so
     * a change to its fields affects both.
     */
    public HCITrainCompositionT() {
        this.p = HCITrainCompositionPriority.N;
    }

    @Nullable
    public String getA() {
        return this.a;
    }

    @Nullable
    public String getL() {
        return this.l;
    }

    @Nullable
    public String getN() {
        return this.n;
    }

    public HCITrainCompositionPriority getP() {
        return this.p;
    }

    @Nullable
    public String getS() {
        return this.s;
    }

    public void setA(final String a) {
        this.a = a;
    }

    public void setL(final String l) {
        this.l = l;
    }

    public void setN(final String n) {
        this.n = n;
    }

    public void setP(final HCITrainCompositionPriority p) {
        this.p = p;
    }

    public void setS(final String s) {
        this.s = s;
    }

}
