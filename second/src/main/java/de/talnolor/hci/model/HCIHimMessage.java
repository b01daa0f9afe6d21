/*
 * Holds one message record as plain fields for Gson to read and write, with every field marked
 * @Expose and given a getter and setter that store or return the value unchanged. No method
 * computes, parses or checks anything, so date and time strings, reference numbers and indexes are
 * taken as they arrive, and any checking falls to the caller. List fields start empty, and the
 * five fields with a @DefaultValue annotation start at the value that annotation names, so a new
 * object already holds them before any setter runs.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one runs every field initializer.
 * Gson calls a no-argument constructor when one exists, so any field missing from the JSON keeps
 * its initial value here rather than becoming null.
 */
public class HCIHimMessage {

    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2"})
    private List<HCIJourney> affJnyL = new ArrayList<>();

    @Expose
    private List<Integer> affProdRefL = new ArrayList<>();

    @Expose
    private String altEnd;

    @Expose
    private String altStart;

    @Expose
    private String comp;

    /**
     * Every list field in this class starts as an empty ArrayList. Its getter therefore returns an
     * empty list, not null, until a setter replaces it.
     */
    @Expose
    private List<Integer> edgeRefL = new ArrayList<>();

    @Expose
    private List<Integer> eventRefL = new ArrayList<>();

    @Expose
    private Integer fLocX;

    @Expose
    private Integer fIdx;

    @Expose
    private String head;

    @Expose
    @Versions({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "HCSS.1.11", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5", "POSTAUTO.6", "POSTAUTO.8"})
    private List<HCIHimImpact> impactL = new ArrayList<>();

    @Expose
    private String lead;

    @Expose
    private String lModDate;

    @Expose
    private String lModTime;

    @Expose
    private String output;

    @Expose
    private HCIPolylineGroup polyG;

    @Expose
    private List<HCIHimMessageChannel> pubChL = new ArrayList<>();

    @Expose
    private List<Integer> rRefL = new ArrayList<>();

    @Expose
    private List<Integer> regionRefL = new ArrayList<>();

    @Expose
    private String text;

    @Expose
    private Integer tIdx;

    @Expose
    private String tckr;

    @Expose
    private Integer tLocX;

    @Expose
    private HCIServiceDays vDays;
    /**
     * Start and end are each split into a separate date string and time string (sDate/sTime and
     * eDate/eTime) and kept as text. Nothing here orders or compares them, so an end earlier than
     * its start is stored as given.
     */
    @Expose
    private String sDate;
    @Expose
    private String sTime;
    @Expose
    private String eDate;
    @Expose
    private String eTime;
    @Expose
    @Versions({"SBB.8", "SBB.9"})
    private String eDaily;
    @Expose
    @Versions({"SBB.8", "SBB.9"})
    private String sDaily;
    @Expose
    private HCIServiceDays cDays;
    @Expose
    private String pub;
    @Expose
    private String hid;
    @DefaultValue("true")
    @Expose
    private Boolean act = Boolean.TRUE;
    @DefaultValue("0")
    @Expose
    private Integer cat = 0;
    @DefaultValue("0")
    @Expose
    private Integer prod = 0;
    @DefaultValue("false")
    @Expose
    private Boolean displayHead = Boolean.FALSE;
    @DefaultValue("100")
    @Expose
    private Integer prio = 100;
    @Expose
    private Integer icoX;

    public Boolean getAct() {
        return act;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * message. The same holds for every list getter in the class.
     */
    public List<HCIJourney> getAffJnyL() {
        return affJnyL;
    }

    public List<Integer> getAffProdRefL() {
        return affProdRefL;
    }

    @Nullable
    public String getAltEnd() {
        return altEnd;
    }

    @Nullable
    public String getAltStart() {
        return altStart;
    }

    @Nullable
    public HCIServiceDays getCDays() {
        return cDays;
    }

    public Integer getCat() {
        return cat;
    }

    @Nullable
    public String getComp() {
        return comp;
    }

    public Boolean getDisplayHead() {
        return displayHead;
    }

    @Nullable
    public String getEDaily() {
        return eDaily;
    }

    @Nullable
    public String getEDate() {
        return eDate;
    }

    @Nullable
    public String getETime() {
        return eTime;
    }

    public List<Integer> getEdgeRefL() {
        return edgeRefL;
    }

    public List<Integer> getEventRefL() {
        return eventRefL;
    }

    @Nullable
    public Integer getFIdx() {
        return fIdx;
    }

    @Nullable
    public Integer getFLocX() {
        return fLocX;
    }

    @Nullable
    public String getHead() {
        return head;
    }

    @Nullable
    public String getHid() {
        return hid;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    public List<HCIHimImpact> getImpactL() {
        return impactL;
    }

    @Nullable
    public String getLModDate() {
        return lModDate;
    }

    @Nullable
    public String getLModTime() {
        return lModTime;
    }

    @Nullable
    public String getLead() {
        return lead;
    }

    @Nullable
    public String getOutput() {
        return output;
    }

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public Integer getPrio() {
        return prio;
    }

    public Integer getProd() {
        return prod;
    }

    @Nullable
    public String getPub() {
        return pub;
    }

    public List<HCIHimMessageChannel> getPubChL() {
        return pubChL;
    }

    public List<Integer> getRRefL() {
        return rRefL;
    }

    public List<Integer> getRegionRefL() {
        return regionRefL;
    }

    @Nullable
    public String getSDaily() {
        return sDaily;
    }

    @Nullable
    public String getSDate() {
        return sDate;
    }

    @Nullable
    public String getSTime() {
        return sTime;
    }

    @Nullable
    public Integer getTIdx() {
        return tIdx;
    }

    @Nullable
    public Integer getTLocX() {
        return tLocX;
    }

    @Nullable
    public String getTckr() {
        return tckr;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public HCIServiceDays getVDays() {
        return vDays;
    }

    public void setAct(Boolean act) {
        this.act = act;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * show through getAffJnyL.
     */
    public void setAffJnyL(List<HCIJourney> affJnyL) {
        this.affJnyL = affJnyL;
    }

    public void setAffProdRefL(List<Integer> affProdRefL) {
        this.affProdRefL = affProdRefL;
    }

    public void setAltEnd(String altEnd) {
        this.altEnd = altEnd;
    }

    public void setAltStart(String altStart) {
        this.altStart = altStart;
    }

    public void setCDays(HCIServiceDays cDays) {
        this.cDays = cDays;
    }

    public void setCat(Integer cat) {
        this.cat = cat;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public void setDisplayHead(Boolean displayHead) {
        this.displayHead = displayHead;
    }

    public void setEDaily(String eDaily) {
        this.eDaily = eDaily;
    }

    public void setEDate(String eDate) {
        this.eDate = eDate;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public void setEdgeRefL(List<Integer> edgeRefL) {
        this.edgeRefL = edgeRefL;
    }

    public void setEventRefL(List<Integer> eventRefL) {
        this.eventRefL = eventRefL;
    }

    public void setFIdx(Integer fIdx) {
        this.fIdx = fIdx;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setImpactL(List<HCIHimImpact> impactL) {
        this.impactL = impactL;
    }

    public void setLModDate(String lModDate) {
        this.lModDate = lModDate;
    }

    public void setLModTime(String lModTime) {
        this.lModTime = lModTime;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    public void setPrio(Integer prio) {
        this.prio = prio;
    }

    public void setProd(Integer prod) {
        this.prod = prod;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public void setPubChL(List<HCIHimMessageChannel> pubChL) {
        this.pubChL = pubChL;
    }

    public void setRRefL(List<Integer> rRefL) {
        this.rRefL = rRefL;
    }

    public void setRegionRefL(List<Integer> regionRefL) {
        this.regionRefL = regionRefL;
    }

    public void setSDaily(String sDaily) {
        this.sDaily = sDaily;
    }

    public void setSDate(String sDate) {
        this.sDate = sDate;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public void setTIdx(Integer tIdx) {
        this.tIdx = tIdx;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

    public void setTckr(String tckr) {
        this.tckr = tckr;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVDays(HCIServiceDays vDays) {
        this.vDays = vDays;
    }
}
