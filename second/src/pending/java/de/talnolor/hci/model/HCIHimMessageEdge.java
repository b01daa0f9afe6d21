package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import common.data.json.annotation.DefaultValue;
import common.data.json.annotation.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Data holder mapped from JSON. dir defaults to 0 both by annotation and by initializer, so getDir
 * is non-null by default. msgRefL starts as an empty list.
 */
public class HCIHimMessageEdge {

    @DefaultValue("0")
    @Field
    private Integer dir = 0;

    @Field
    private Integer fLocX;

    @Field
    private HCICoord icoCrd;

    @Field
    private Integer icoX;

    @Field
    private List<Integer> msgRefL = new ArrayList<>();

    @Field
    private HCIPolylineGroup polyG;

    @Field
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

    /**
     * Stores the reference as given. A null argument makes getMsgRefL return null.
     */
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
