/*
 * Holds one journey record for Gson. Every field carries @Expose, and the fields mix scalars,
 * flags, nested model objects and lists, including childJnyL of this same class, so journeys can
 * nest into a tree. The no-arg constructor gives every field that has a @DefaultValue that value,
 * so those numbers and flags read as 0, false or true, and subscr reads as U, instead of null.
 * Other single-value fields start null, which their @Nullable getters mark, and every list starts
 * empty. Getters and setters only read and write fields, with no checks or copies, and no call
 * order is needed.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIJourney {

    /**
     * Like the other plain String fields (jid, dirFlg, dirTxt, date, lPosReport), ctxRecon has no
     * default and stays null until it is set.
     */
    @Expose
    private String ctxRecon;
    @Expose
    @DefaultValue("0")
    private Integer chRatingRT;
    @Expose
    @DefaultValue("0")
    private Integer chRatingSoll;
    /**
     * freq and freqRT share the type HCIJourneyFreq and have no default, so both start null.
     */
    @Expose
    private HCIJourneyFreq freq;
    @Expose
    private HCIJourneyFreq freqRT;
    /**
     * proc and procRT form another Integer pair that starts at 0.
     */
    @Expose
    @DefaultValue("0")
    private Integer proc;
    @Expose
    @DefaultValue("0")
    private Integer procRT;
    @Expose
    @Versions(value = { "DB.R19.04.a" })
    private HCITrainComposition aTrnCmpSX;
    @Expose
    @Versions(value = { "DB.R19.04.a" })
    private HCITrainComposition dTrnCmpSX;
    @Expose
    private Integer prodX;
    @Expose
    private Integer prvX;
    @Expose
    @DefaultValue("0")
    private Integer chgDurR;
    @Expose
    private HCIJourneyPath ani;
    @Expose
    private String jid;
    @Expose
    @DefaultValue("false")
    private Boolean isCncl;
    @Expose
    @DefaultValue("true")
    private Boolean isRchbl;
    @Expose
    @DefaultValue("false")
    private Boolean isRedir;
    @Expose
    @DefaultValue("false")
    private Boolean isPartCncl;
    @Expose
    @DefaultValue("false")
    private Boolean isPartActv;
    @Expose
    @DefaultValue("false")
    private Boolean isWait;
    @Expose
    private String dirFlg;
    @Expose
    private String dirTxt;
    @Expose
    @DefaultValue("0")
    private Integer dirGeo;
    @Expose
    @DefaultValue("0")
    private Integer dist;
    @Expose
    @Versions(value = { "SAM.3.0" })
    @DefaultValue("false")
    private Boolean hasImpRem;
    @Expose
    private HCIJourneyTransitStatus transit;
    /**
     * transit and status have no default and start null, unlike subscr further down, which starts
     * at U.
     */
    @Expose
    private HCIJourneyStatus status;
    @Expose
    @DefaultValue("false")
    private Boolean isBase;
    @Expose
    @DefaultValue("0")
    private Integer mmr;
    @Expose
    @Versions(value = { "SMARTRBL.ZAM.1.18" })
    @DefaultValue("0")
    private Integer minChgDur;
    /**
     * date is held as a String, with no parsing or format check in this class.
     */
    @Expose
    private String date;
    @Expose
    @DefaultValue("U")
    private HCIJourneySubscriptionState subscr;
    /**
     * stbStop, pos and lPosReport have no default and start null.
     */
    @Expose
    private HCIJourneyStop stbStop;
    @Expose
    private HCICoord pos;
    @Expose
    private String lPosReport;
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    @DefaultValue("false")
    private Boolean isPosRep;
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    @DefaultValue("false")
    private Boolean isFallbackOnRepPos;
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    @DefaultValue("false")
    private Boolean isRepPosNotOnStopL;
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    @DefaultValue("false")
    private Boolean isDep;
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    @DefaultValue("false")
    private Boolean isDepGeo;
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    @DefaultValue("false")
    private Boolean isRepLate;
    /**
     * Each list field starts as an empty ArrayList, so a fresh journey returns an empty list
     * rather than null. A list getter returns null only after its setter is given null.
     */
    @Expose
    @Versions(value = { "DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2" })
    private List<Integer> cfgGrpIdL = new ArrayList<Integer>();
    /**
     * childJnyL holds journeys of this same class, each built with its own defaults and empty
     * lists, so code that walks it recurses through the same fields.
     */
    @Expose
    private List<HCIJourney> childJnyL = new ArrayList<HCIJourney>();
    @Expose
    private List<HCIJourneyDirection> dirL = new ArrayList<HCIJourneyDirection>();
    @Expose
    private List<Integer> extUrlL = new ArrayList<Integer>();
    @Expose
    private List<HCIJourneyHimMsg> himL = new ArrayList<HCIJourneyHimMsg>();
    @Expose
    private List<Integer> imgUrlL = new ArrayList<Integer>();
    @Expose
    private List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    private List<HCIJourneyProduct> prodL = new ArrayList<HCIJourneyProduct>();
    /**
     * polyGAltL starts empty while the single polyG below starts null, so code reading both must
     * handle two different forms of "absent".
     */
    @Expose
    private List<HCIPolylineGroup> polyGAltL = new ArrayList<HCIPolylineGroup>();
    @Expose
    private List<HCIJourneyRemark> remL = new ArrayList<HCIJourneyRemark>();
    @Expose
    private List<HCIServiceDays> sDaysL = new ArrayList<HCIServiceDays>();
    @Expose
    private HCIPolylineGroup polyG;
    @Expose
    private List<HCIJourneyStop> stopL = new ArrayList<HCIJourneyStop>();
    /**
     * lPassSt and lPassStRT are single stops kept apart from stopL, and both are null by default.
     */
    @Expose
    private HCIJourneyStop lPassSt;
    @Expose
    private HCIJourneyStop lPassStRT;
    @Expose
    private List<HCIUser> userL = new ArrayList<HCIUser>();
    @Expose
    @Versions(value = {
        "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a",
        "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b",
        "DB.R19.04.a"
    })
    @DefaultValue("false")
    private Boolean approxDelay;

    /**
     * Assigns every defaulted field, sorted by name rather than in declaration order. Each
     * assignment is independent, so the order has no effect. When Gson builds an instance it uses
     * this no-arg constructor, so fields absent from the JSON keep these values.
     */
    public HCIJourney() {
        approxDelay = Boolean.FALSE;
        chRatingRT = 0;
        chRatingSoll = 0;
        chgDurR = 0;
        dirGeo = 0;
        dist = 0;
        hasImpRem = Boolean.FALSE;
        isBase = Boolean.FALSE;
        isCncl = Boolean.FALSE;
        isDep = Boolean.FALSE;
        isDepGeo = Boolean.FALSE;
        isFallbackOnRepPos = Boolean.FALSE;
        isPartActv = Boolean.FALSE;
        isPartCncl = Boolean.FALSE;
        isPosRep = Boolean.FALSE;
        // isRchbl is the only flag whose default is true, matching its @DefaultValue("true"). Every other
        // Boolean flag starts false.
        isRchbl = Boolean.TRUE;
        isRedir = Boolean.FALSE;
        isRepLate = Boolean.FALSE;
        isRepPosNotOnStopL = Boolean.FALSE;
        isWait = Boolean.FALSE;
        minChgDur = 0;
        mmr = 0;
        proc = 0;
        procRT = 0;
        // subscr starts at the U constant, matching @DefaultValue("U"), so getSubscr returns non-null unless
        // a caller sets null.
        subscr = HCIJourneySubscriptionState.U;
    }

    @Nullable
    public HCITrainComposition getATrnCmpSX() {
        return aTrnCmpSX;
    }

    @Nullable
    public HCIJourneyPath getAni() {
        return ani;
    }

    public Boolean getApproxDelay() {
        return approxDelay;
    }

    /**
     * Returns the list object itself, not a copy, so adding to or clearing the result changes this
     * journey's cfgGrpIdL. Every list getter in this class behaves the same way.
     */
    public List<Integer> getCfgGrpIdL() {
        return cfgGrpIdL;
    }

    public Integer getChRatingRT() {
        return chRatingRT;
    }

    public Integer getChRatingSoll() {
        return chRatingSoll;
    }

    public Integer getChgDurR() {
        return chgDurR;
    }

    public List<HCIJourney> getChildJnyL() {
        return childJnyL;
    }

    @Nullable
    public String getCtxRecon() {
        return ctxRecon;
    }

    @Nullable
    public HCITrainComposition getDTrnCmpSX() {
        return dTrnCmpSX;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getDirFlg() {
        return dirFlg;
    }

    public Integer getDirGeo() {
        return dirGeo;
    }

    public List<HCIJourneyDirection> getDirL() {
        return dirL;
    }

    @Nullable
    public String getDirTxt() {
        return dirTxt;
    }

    public Integer getDist() {
        return dist;
    }

    public List<Integer> getExtUrlL() {
        return extUrlL;
    }

    @Nullable
    public HCIJourneyFreq getFreq() {
        return freq;
    }

    @Nullable
    public HCIJourneyFreq getFreqRT() {
        return freqRT;
    }

    public Boolean getHasImpRem() {
        return hasImpRem;
    }

    public List<HCIJourneyHimMsg> getHimL() {
        return himL;
    }

    public List<Integer> getImgUrlL() {
        return imgUrlL;
    }

    public Boolean getIsBase() {
        return isBase;
    }

    public Boolean getIsCncl() {
        return isCncl;
    }

    public Boolean getIsDep() {
        return isDep;
    }

    public Boolean getIsDepGeo() {
        return isDepGeo;
    }

    public Boolean getIsFallbackOnRepPos() {
        return isFallbackOnRepPos;
    }

    public Boolean getIsPartActv() {
        return isPartActv;
    }

    public Boolean getIsPartCncl() {
        return isPartCncl;
    }

    public Boolean getIsPosRep() {
        return isPosRep;
    }

    public Boolean getIsRchbl() {
        return isRchbl;
    }

    public Boolean getIsRedir() {
        return isRedir;
    }

    public Boolean getIsRepLate() {
        return isRepLate;
    }

    public Boolean getIsRepPosNotOnStopL() {
        return isRepPosNotOnStopL;
    }

    public Boolean getIsWait() {
        return isWait;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    @Nullable
    public HCIJourneyStop getLPassSt() {
        return lPassSt;
    }

    @Nullable
    public HCIJourneyStop getLPassStRT() {
        return lPassStRT;
    }

    @Nullable
    public String getLPosReport() {
        return lPosReport;
    }

    public Integer getMinChgDur() {
        return minChgDur;
    }

    public Integer getMmr() {
        return mmr;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    @Nullable
    public HCIPolylineGroup getPolyG() {
        return polyG;
    }

    public List<HCIPolylineGroup> getPolyGAltL() {
        return polyGAltL;
    }

    @Nullable
    public HCICoord getPos() {
        return pos;
    }

    public Integer getProc() {
        return proc;
    }

    public Integer getProcRT() {
        return procRT;
    }

    public List<HCIJourneyProduct> getProdL() {
        return prodL;
    }

    /**
     * Returns null on a fresh object, since prodX has no default.
     */
    @Nullable
    public Integer getProdX() {
        return prodX;
    }

    @Nullable
    public Integer getPrvX() {
        return prvX;
    }

    public List<HCIJourneyRemark> getRemL() {
        return remL;
    }

    public List<HCIServiceDays> getSDaysL() {
        return sDaysL;
    }

    @Nullable
    public HCIJourneyStatus getStatus() {
        return status;
    }

    @Nullable
    public HCIJourneyStop getStbStop() {
        return stbStop;
    }

    public List<HCIJourneyStop> getStopL() {
        return stopL;
    }

    /**
     * Returns U for a fresh journey, and returns null only after setSubscr(null).
     */
    public HCIJourneySubscriptionState getSubscr() {
        return subscr;
    }

    @Nullable
    public HCIJourneyTransitStatus getTransit() {
        return transit;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    /**
     * Setters store the argument as given, with no null or range check. Nullable and defaulted
     * getters alike return exactly what was last set.
     */
    public void setATrnCmpSX(HCITrainComposition aTrnCmpSX) {
        this.aTrnCmpSX = aTrnCmpSX;
    }

    public void setAni(HCIJourneyPath ani) {
        this.ani = ani;
    }

    public void setApproxDelay(Boolean approxDelay) {
        this.approxDelay = approxDelay;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up in this journey. Passing null makes getCfgGrpIdL return null.
     */
    public void setCfgGrpIdL(List<Integer> cfgGrpIdL) {
        this.cfgGrpIdL = cfgGrpIdL;
    }

    public void setChRatingRT(Integer chRatingRT) {
        this.chRatingRT = chRatingRT;
    }

    public void setChRatingSoll(Integer chRatingSoll) {
        this.chRatingSoll = chRatingSoll;
    }

    public void setChgDurR(Integer chgDurR) {
        this.chgDurR = chgDurR;
    }

    /**
     * Replaces the whole child list. The previous list object is dropped from this journey, though
     * any caller still holding it from getChildJnyL keeps seeing its old contents.
     */
    public void setChildJnyL(List<HCIJourney> childJnyL) {
        this.childJnyL = childJnyL;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public void setDTrnCmpSX(HCITrainComposition dTrnCmpSX) {
        this.dTrnCmpSX = dTrnCmpSX;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDirFlg(String dirFlg) {
        this.dirFlg = dirFlg;
    }

    public void setDirGeo(Integer dirGeo) {
        this.dirGeo = dirGeo;
    }

    public void setDirL(List<HCIJourneyDirection> dirL) {
        this.dirL = dirL;
    }

    public void setDirTxt(String dirTxt) {
        this.dirTxt = dirTxt;
    }

    public void setDist(Integer dist) {
        this.dist = dist;
    }

    public void setExtUrlL(List<Integer> extUrlL) {
        this.extUrlL = extUrlL;
    }

    public void setFreq(HCIJourneyFreq freq) {
        this.freq = freq;
    }

    public void setFreqRT(HCIJourneyFreq freqRT) {
        this.freqRT = freqRT;
    }

    public void setHasImpRem(Boolean hasImpRem) {
        this.hasImpRem = hasImpRem;
    }

    public void setHimL(List<HCIJourneyHimMsg> himL) {
        this.himL = himL;
    }

    public void setImgUrlL(List<Integer> imgUrlL) {
        this.imgUrlL = imgUrlL;
    }

    public void setIsBase(Boolean isBase) {
        this.isBase = isBase;
    }

    public void setIsCncl(Boolean isCncl) {
        this.isCncl = isCncl;
    }

    public void setIsDep(Boolean isDep) {
        this.isDep = isDep;
    }

    public void setIsDepGeo(Boolean isDepGeo) {
        this.isDepGeo = isDepGeo;
    }

    public void setIsFallbackOnRepPos(Boolean isFallbackOnRepPos) {
        this.isFallbackOnRepPos = isFallbackOnRepPos;
    }

    public void setIsPartActv(Boolean isPartActv) {
        this.isPartActv = isPartActv;
    }

    public void setIsPartCncl(Boolean isPartCncl) {
        this.isPartCncl = isPartCncl;
    }

    public void setIsPosRep(Boolean isPosRep) {
        this.isPosRep = isPosRep;
    }

    /**
     * Passing null here loses the true default, and getIsRchbl then returns null.
     */
    public void setIsRchbl(Boolean isRchbl) {
        this.isRchbl = isRchbl;
    }

    public void setIsRedir(Boolean isRedir) {
        this.isRedir = isRedir;
    }

    public void setIsRepLate(Boolean isRepLate) {
        this.isRepLate = isRepLate;
    }

    public void setIsRepPosNotOnStopL(Boolean isRepPosNotOnStopL) {
        this.isRepPosNotOnStopL = isRepPosNotOnStopL;
    }

    public void setIsWait(Boolean isWait) {
        this.isWait = isWait;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLPassSt(HCIJourneyStop lPassSt) {
        this.lPassSt = lPassSt;
    }

    public void setLPassStRT(HCIJourneyStop lPassStRT) {
        this.lPassStRT = lPassStRT;
    }

    public void setLPosReport(String lPosReport) {
        this.lPosReport = lPosReport;
    }

    /**
     * minChgDur is not checked against chgDurR or any bound, so negative values are stored as they
     * are.
     */
    public void setMinChgDur(Integer minChgDur) {
        this.minChgDur = minChgDur;
    }

    public void setMmr(Integer mmr) {
        this.mmr = mmr;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    public void setPolyGAltL(List<HCIPolylineGroup> polyGAltL) {
        this.polyGAltL = polyGAltL;
    }

    public void setPos(HCICoord pos) {
        this.pos = pos;
    }

    public void setProc(Integer proc) {
        this.proc = proc;
    }

    public void setProcRT(Integer procRT) {
        this.procRT = procRT;
    }

    public void setProdL(List<HCIJourneyProduct> prodL) {
        this.prodL = prodL;
    }

    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    public void setPrvX(Integer prvX) {
        this.prvX = prvX;
    }

    public void setRemL(List<HCIJourneyRemark> remL) {
        this.remL = remL;
    }

    public void setSDaysL(List<HCIServiceDays> sDaysL) {
        this.sDaysL = sDaysL;
    }

    public void setStatus(HCIJourneyStatus status) {
        this.status = status;
    }

    public void setStbStop(HCIJourneyStop stbStop) {
        this.stbStop = stbStop;
    }

    /**
     * Keeps the caller's reference in the same way as setCfgGrpIdL. The stops are not validated or
     * reordered.
     */
    public void setStopL(List<HCIJourneyStop> stopL) {
        this.stopL = stopL;
    }

    /**
     * Accepts null, which is the only way getSubscr can return something other than a constant.
     */
    public void setSubscr(HCIJourneySubscriptionState subscr) {
        this.subscr = subscr;
    }

    public void setTransit(HCIJourneyTransitStatus transit) {
        this.transit = transit;
    }

    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }
}
