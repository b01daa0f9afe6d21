/*
 * Groups a direction d, a flag b, an optional string i and Integer x, an Integer s and a list of
 * HCITrainCompositionPS entries. The constructor gives d, b, s and PS the defaults their
 * annotations name (A, false, 0 and an empty list), so on a new instance only i and x read as
 * null. For that reason only getI and getX are marked @Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionPD {

    @DefaultValue("A")
    @Expose
    private HCITrainCompositionDirection d;
    @DefaultValue("false")
    @Expose
    private Boolean b;
    @Expose
    private String i;
    @Expose
    private Integer x;
    @Expose
    private List<HCITrainCompositionPS> PS;
    @DefaultValue("0")
    @Expose
    private Integer s;

    /**
     * PS starts as a fresh mutable list; getPS returns this very list, and setPS swaps in the
     * caller's list by reference rather than copying it.
     */
    public HCITrainCompositionPD() {
        this.PS = new ArrayList<>();

        this.b = Boolean.FALSE;

        this.d = HCITrainCompositionDirection.A;

        this.s = 0;
    }

    public Boolean getB() {
        return this.b;
    }

    public HCITrainCompositionDirection getD() {
        return this.d;
    }

    @Nullable
    public String getI() {
        return this.i;
    }

    public List<HCITrainCompositionPS> getPS() {
        return this.PS;
    }

    public Integer getS() {
        return this.s;
    }

    @Nullable
    public Integer getX() {
        return this.x;
    }

    public void setB(final Boolean b) {
        this.b = b;
    }

    public void setD(final HCITrainCompositionDirection d) {
        this.d = d;
    }

    public void setI(final String i) {
        this.i = i;
    }

    public void setPS(final List<HCITrainCompositionPS> PS) {
        this.PS = PS;
    }

    public void setS(final Integer s) {
        this.s = s;
    }

    public void setX(final Integer x) {
        this.x = x;
    }

}
