/*
 * Holds a train composition as a Gson-filled bean: the Integers stcDataX, tcpdX, tctcX and tcM,
 * the Integer lists stcGX and tcocX, and a leaving direction of type
 * HCISimpleTrainCompositionLeavingDirection. The lists start empty and tcM starts at 0, matching
 * its @DefaultValue, so those getters return a value for JSON without the keys. The other three
 * Integers and the direction start null and have @Nullable getters.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainComposition {

    @Expose
    @Versions({"SBB.7", "SBB.8", "SBB.9"})
    private Integer stcDataX;
    @Expose
    private List<Integer> stcGX = new ArrayList<Integer>();
    @Expose
    private HCISimpleTrainCompositionLeavingDirection stcLDir;
    @Expose
    @DefaultValue("0")
    private Integer tcM = 0;
    @Expose
    private List<Integer> tcocX = new ArrayList<Integer>();
    @Expose
    private Integer tcpdX;
    @Expose
    private Integer tctcX;

    @Nullable
    public Integer getStcDataX() {
        return stcDataX;
    }

    public List<Integer> getStcGX() {
        return stcGX;
    }

    @Nullable
    public HCISimpleTrainCompositionLeavingDirection getStcLDir() {
        return stcLDir;
    }

    public Integer getTcM() {
        return tcM;
    }

    public List<Integer> getTcocX() {
        return tcocX;
    }

    @Nullable
    public Integer getTcpdX() {
        return tcpdX;
    }

    @Nullable
    public Integer getTctcX() {
        return tctcX;
    }

    public void setStcDataX(Integer value) {
        this.stcDataX = value;
    }

    public void setStcGX(List<Integer> value) {
        this.stcGX = value;
    }

    public void setStcLDir(HCISimpleTrainCompositionLeavingDirection value) {
        this.stcLDir = value;
    }

    public void setTcM(Integer value) {
        this.tcM = value;
    }

    public void setTcocX(List<Integer> value) {
        this.tcocX = value;
    }

    public void setTcpdX(Integer value) {
        this.tcpdX = value;
    }

    public void setTctcX(Integer value) {
        this.tctcX = value;
    }

}
