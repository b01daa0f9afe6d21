/*
 * Groups a list A of HCITrainCompositionA, the strings i, n, s and t, an Integer l starting at 0,
 * a Boolean r starting at false, and an Integer tcctX. A starts empty, and l and r take their
 * @DefaultValue starts, so those three getters return a value when the JSON omits them. The other
 * five fields start null behind @Nullable getters.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionC {

    /**
     * getA returns this very list, so adding through it changes this object; setA replaces the
     * reference, null included.
     */
    @Expose
    private List<HCITrainCompositionA> A = new ArrayList<HCITrainCompositionA>();
    @Expose
    private String i;
    @Expose
    @DefaultValue("0")
    private Integer l = 0;
    @Expose
    private String n;
    @Expose
    @DefaultValue("false")
    private Boolean r = false;
    @Expose
    private String s;
    @Expose
    private String t;
    @Expose
    private Integer tcctX;

    public List<HCITrainCompositionA> getA() {
        return A;
    }

    @Nullable
    public String getI() {
        return i;
    }

    public Integer getL() {
        return l;
    }

    @Nullable
    public String getN() {
        return n;
    }

    public Boolean getR() {
        return r;
    }

    @Nullable
    public String getS() {
        return s;
    }

    @Nullable
    public String getT() {
        return t;
    }

    @Nullable
    public Integer getTcctX() {
        return tcctX;
    }

    public void setA(List<HCITrainCompositionA> value) {
        this.A = value;
    }

    public void setI(String value) {
        this.i = value;
    }

    public void setL(Integer value) {
        this.l = value;
    }

    public void setN(String value) {
        this.n = value;
    }

    public void setR(Boolean value) {
        this.r = value;
    }

    public void setS(String value) {
        this.s = value;
    }

    public void setT(String value) {
        this.t = value;
    }

    public void setTcctX(Integer value) {
        this.tcctX = value;
    }

}
