/*
 * Describes one section of a connection, which Gson fills from JSON through the exposed fields.
 * Each section has departure and arrival stops, an optional journey and route, messages and
 * parallel journeys. Child sections nest through childSecL, so a section forms a tree that callers
 * walk recursively. The list fields start empty and err, hide, isPref and resState start with
 * fixed values, so only the object fields and strings annotated Nullable may come back null.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIConSection {

    /**
     * Holds nested sections of the same type; an empty list marks a leaf. Each child can itself
     * carry children, so walking the tree needs recursion or a stack.
     */
    @Expose
    private List<HCIConSection> childSecL = new ArrayList<HCIConSection>();

    public List<HCIConSection> getChildSecL() {
        return childSecL;
    }

    @Expose
    private HCIJourneyStop arr;

    /**
     * May be null when the JSON has no "arr" object; check before reading stop data.
     */
    @Nullable
    public HCIJourneyStop getArr() {
        return arr;
    }

    @Expose
    private HCIJourneyStop dep;

    @Nullable
    public HCIJourneyStop getDep() {
        return dep;
    }

    /**
     * Starts as OK and keeps that value unless the JSON sets "err" or setErr is called, so a
     * section parsed without the key reads as OK.
     */
    @DefaultValue("OK")
    @Expose
    private HCIConSectionErrorType err = HCIConSectionErrorType.OK;

    public HCIConSectionErrorType getErr() {
        return err;
    }

    @Expose
    private HCIGisRoute gis;

    @Nullable
    public HCIGisRoute getGis() {
        return gis;
    }

    /**
     * hide and isPref are boxed Booleans set to false, so they only turn null if null is passed to
     * the setter or parsed explicitly.
     */
    @DefaultValue("false")
    @Expose
    private Boolean hide = false;

    public Boolean getHide() {
        return hide;
    }

    @Expose
    private Integer icoX;

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    @DefaultValue("false")
    @Expose
    private Boolean isPref = false;

    public Boolean getIsPref() {
        return isPref;
    }

    @Expose
    private HCIJourney jny;

    @Nullable
    public HCIJourney getJny() {
        return jny;
    }

    /**
     * Kept as a raw String; no parsing or checking of its format happens here.
     */
    @Expose
    private String minChg;

    @Nullable
    public String getMinChg() {
        return minChg;
    }

    @Expose
    private List<HCIMessage> msgL = new ArrayList<HCIMessage>();

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    @Expose
    private List<HCIJourney> parJnyL = new ArrayList<HCIJourney>();

    public List<HCIJourney> getParJnyL() {
        return parJnyL;
    }

    /**
     * Starts as U, matching its annotated default, and also carries a Versions annotation listing
     * several tags.
     */
    @DefaultValue("U")
    @Expose
    @Versions({"DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"}) 
    private HCIReservationState resState = HCIReservationState.U;

    public HCIReservationState getResState() {
        return resState;
    }

    @Expose
    private HCIConSectionType type;

    /**
     * Null when the JSON has no "type" key; unlike err, there is no default value.
     */
    @Nullable
    public HCIConSectionType getType() {
        return type;
    }

    public void setArr(HCIJourneyStop arr) {
        this.arr = arr;
    }

    /**
     * Replaces the child list by reference, so later changes to the passed list show up in this
     * section's tree.
     */
    public void setChildSecL(List<HCIConSection> childSecL) {
        this.childSecL = childSecL;
    }

    public void setDep(HCIJourneyStop dep) {
        this.dep = dep;
    }

    public void setErr(HCIConSectionErrorType err) {
        this.err = err;
    }

    public void setGis(HCIGisRoute gis) {
        this.gis = gis;
    }

    public void setHide(Boolean hide) {
        this.hide = hide;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setIsPref(Boolean isPref) {
        this.isPref = isPref;
    }

    public void setJny(HCIJourney jny) {
        this.jny = jny;
    }

    public void setMinChg(String minChg) {
        this.minChg = minChg;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setParJnyL(List<HCIJourney> parJnyL) {
        this.parJnyL = parJnyL;
    }

    public void setResState(HCIReservationState resState) {
        this.resState = resState;
    }

    public void setType(HCIConSectionType type) {
        this.type = type;
    }

}
