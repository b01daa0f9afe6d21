/*
 * Groups the strings i, s and t, an Integer l, and a list A of HCITrainCompositionA, all filled by
 * Gson. Only A has a start value, an empty list. i and l have no default and no @Nullable on their
 * getters, yet they stay null when the JSON omits them, because the @NonNull on their setters is a
 * lint hint only.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionCT {

    @Expose
    private String i;
    @Expose
    private Integer l;
    @Expose
    private String s;
    @Expose
    private List<HCITrainCompositionA> A = new ArrayList<HCITrainCompositionA>();
    @Expose
    private String t;

    public List<HCITrainCompositionA> getA() {
        return A;
    }

    public String getI() {
        return i;
    }

    public Integer getL() {
        return l;
    }

    @Nullable
    public String getS() {
        return s;
    }

    @Nullable
    public String getT() {
        return t;
    }

    public void setA(List<HCITrainCompositionA> value) {
        this.A = value;
    }

    public void setI(@NonNull String value) {
        this.i = value;
    }

    public void setL(@NonNull Integer value) {
        this.l = value;
    }

    public void setS(String value) {
        this.s = value;
    }

    public void setT(String value) {
        this.t = value;
    }

}
