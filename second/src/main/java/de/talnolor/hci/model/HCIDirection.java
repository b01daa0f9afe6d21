/*
 * Holds one direction record as a mutable Gson bean: exposed fields are filled from JSON, getters
 * return them unchanged and setters replace them. The lists start empty and geo starts at -1, so a
 * new or partly filled object returns these instead of null. Did, flg, locX and txt stay null
 * until set, as their Nullable getters signal.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIDirection {

    @Expose
    private String did;
    @Expose
    private String flg;
    @DefaultValue("-1")
    @Expose
    private Integer geo = -1;
    @Expose
    private List<Integer> jnyRefL = new ArrayList<Integer>();
    @Expose
    private List<Integer> locRefL = new ArrayList<Integer>();
    @Expose
    private Integer locX;
    @Expose
    private List<Integer> pRefL = new ArrayList<Integer>();
    @Expose
    private String txt;

    @Nullable
    public String getDid() {
        return did;
    }

    @Nullable
    public String getFlg() {
        return flg;
    }

    public Integer getGeo() {
        return geo;
    }

    /**
     * Returns the live list, so changes made through it alter this object; a setter can also put
     * null in its place.
     */
    public List<Integer> getJnyRefL() {
        return jnyRefL;
    }

    public List<Integer> getLocRefL() {
        return locRefL;
    }

    @Nullable
    public Integer getLocX() {
        return locX;
    }

    public List<Integer> getPRefL() {
        return pRefL;
    }

    @Nullable
    public String getTxt() {
        return txt;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public void setGeo(Integer geo) {
        this.geo = geo;
    }

    public void setJnyRefL(List<Integer> jnyRefL) {
        this.jnyRefL = jnyRefL;
    }

    public void setLocRefL(List<Integer> locRefL) {
        this.locRefL = locRefL;
    }

    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    public void setPRefL(List<Integer> pRefL) {
        this.pRefL = pRefL;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
