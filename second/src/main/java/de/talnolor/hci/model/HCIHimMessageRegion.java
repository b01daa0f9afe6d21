/*
 * Holds one region record: an icon coordinate and icoX, an id, a name, a polyline group, a Boolean
 * list polyTypeL, an HCIGeoRing ring and an Integer list msgRefL. All fields are Gson-exposed with
 * plain getters and setters, and nothing ties the polyline, ring or list sizes together.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMessageRegion {

    @Expose
    private HCICoord icoCrd;

    @Expose
    private Integer icoX;

    @Expose
    @Versions({"SBB.8", "SBB.9"})
    private String id;

    @Expose
    private List<Integer> msgRefL = new ArrayList<>();

    @Expose
    private String name;

    @Expose
    private HCIPolylineGroup polyG;

    /**
     * Both list fields start empty, so getMsgRefL and getPolyTypeL return empty lists rather than
     * null on a new object.
     */
    @Expose
    private List<Boolean> polyTypeL = new ArrayList<>();

    @Expose
    @Versions({"SBB.8", "SBB.9"})
    private HCIGeoRing ring;

    @Nullable
    public HCICoord getIcoCrd() {
        return icoCrd;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public List<Integer> getMsgRefL() {
        return msgRefL;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public List<Boolean> getPolyTypeL() {
        return polyTypeL;
    }

    @Nullable
    public HCIGeoRing getRing() {
        return ring;
    }

    public void setIcoCrd(HCICoord icoCrd) {
        this.icoCrd = icoCrd;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgRefL(@NonNull List<Integer> msgRefL) {
        this.msgRefL = msgRefL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    public void setPolyTypeL(List<Boolean> polyTypeL) {
        this.polyTypeL = polyTypeL;
    }

    public void setRing(HCIGeoRing ring) {
        this.ring = ring;
    }
}
