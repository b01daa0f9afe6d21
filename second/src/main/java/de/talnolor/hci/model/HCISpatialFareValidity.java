/*
 * Carries spatial fare validity as five optional Integer fields (DL, DS, OL, OS and RI) and an
 * Integer list VL. No field has a @SerializedName, so under Gson's default naming the JSON keys
 * follow the field names, and renaming a field changes the wire format.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISpatialFareValidity {

    /**
     * Uses Integer rather than int so that an absent key leaves null instead of 0; the same
     * applies to the four fields below.
     */
    @Expose
    private Integer DL;

    @Expose
    private Integer DS;

    @Expose
    private Integer OL;

    @Expose
    private Integer OS;

    @Expose
    private Integer RI;

    /**
     * Starts as an empty list so that getVL is non-null until setVL replaces it.
     */
    @Expose
    private List<Integer> VL = new ArrayList<>();

    @Nullable
    public Integer getDL() {
        return DL;
    }

    @Nullable
    public Integer getDS() {
        return DS;
    }

    @Nullable
    public Integer getOL() {
        return OL;
    }

    @Nullable
    public Integer getOS() {
        return OS;
    }

    @Nullable
    public Integer getRI() {
        return RI;
    }

    public List<Integer> getVL() {
        return VL;
    }

    public void setDL(Integer DL) {
        this.DL = DL;
    }

    public void setDS(Integer DS) {
        this.DS = DS;
    }

    public void setOL(Integer OL) {
        this.OL = OL;
    }

    public void setOS(Integer OS) {
        this.OS = OS;
    }

    public void setRI(Integer RI) {
        this.RI = RI;
    }

    public void setVL(List<Integer> VL) {
        this.VL = VL;
    }
}
