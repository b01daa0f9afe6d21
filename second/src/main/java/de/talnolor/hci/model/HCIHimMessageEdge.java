/*
 * Holds one edge record as Gson-exposed fields: an Integer dir, the Integer fields fLocX and
 * tLocX, an icon coordinate and icoX, a polyline group and an Integer list msgRefL. Each field has
 * a plain getter and setter, and no value is checked.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMessageEdge {

    @DefaultValue("0")
    @Expose
    private Integer dir = 0;

    @Expose
    private Integer fLocX;

    @Expose
    private HCICoord icoCrd;

    @Expose
    private Integer icoX;

    /**
     * msgRefL starts empty and is handed out and replaced by reference, never copied. The edge and
     * its callers therefore share one list.
     */
    @Expose
    private List<Integer> msgRefL = new ArrayList<>();

    @Expose
    private HCIPolylineGroup polyG;

    @Expose
    private Integer tLocX;

    public Integer getDir() {
        return dir;
    }

    @Nullable
    public Integer getFLocX() {
        return fLocX;
    }

    @Nullable
    public HCICoord getIcoCrd() {
        return icoCrd;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public List<Integer> getMsgRefL() {
        return msgRefL;
    }

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    @Nullable
    public Integer getTLocX() {
        return tLocX;
    }

    public void setDir(Integer dir) {
        this.dir = dir;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setIcoCrd(HCICoord icoCrd) {
        this.icoCrd = icoCrd;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setMsgRefL(List<Integer> msgRefL) {
        this.msgRefL = msgRefL;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }
}
