/*
 * Holds two nullable strings, c and n, and an Integer v that the constructor sets to 0 as its
 * @DefaultValue states, so getV returns 0 rather than null unless setV(null) is called.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCITrainCompositionOC {

    @Expose
    private String c;
    @Expose
    private String n;
    @DefaultValue("0")
    @Expose
    private Integer v;

    public HCITrainCompositionOC() {
        this.v = 0;
    }

    @Nullable
    public String getC() {
        return this.c;
    }

    @Nullable
    public String getN() {
        return this.n;
    }

    public Integer getV() {
        return this.v;
    }

    public void setC(final String c) {
        this.c = c;
    }

    public void setN(final String n) {
        this.n = n;
    }

    public void setV(final Integer v) {
        this.v = v;
    }

}
