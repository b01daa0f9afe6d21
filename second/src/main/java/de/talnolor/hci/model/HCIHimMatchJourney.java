/*
 * Holds one journey entry of a HIM match result as a plain data object that Gson reads from and
 * writes to JSON. Every field is marked @Expose, so each one takes part in serialization even when
 * Gson is set to skip fields without that mark. There is no logic here: each getter returns its
 * field as stored and each setter replaces it, so objects and lists passed in or handed out are
 * shared, not copied. Fields with a @DefaultValue tag start at that same value, and list fields
 * start as empty lists.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit public no-arg constructor exists, and Gson uses it when one is present, so the
 * field initializers below run first. A JSON object that omits a key leaves that field at its
 * initial value, while an explicit JSON null replaces it with null.
 */
public class HCIHimMatchJourney {


    @Expose
    @Versions(value = {
        "DB.R19.04.a"
    })
    private HCITrainComposition aTrnCmpSX;
    /**
     * List of configuration group ids.
     * 
     */
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private List<Integer> cfgGrpIdL = new ArrayList<Integer>();
    /**
     * Each list field starts as an empty ArrayList, so a fresh instance returns an empty list
     * rather than null. Only a setter call with null or a JSON null can make the getter return
     * null.
     */
    @Expose
    private List<HCIJourney> childJnyL = new ArrayList<HCIJourney>();
    /**
     * Text containing possible directions.
     * 
     */
    @Expose
    private String dirTxt;
    /**
     * Typed HCIJourneyDirection entries, held alongside the free-text dirTxt above. The two are
     * stored independently, and nothing in this class keeps them consistent.
     */
    @Expose
    private List<HCIJourneyDirection> dirL = new ArrayList<HCIJourneyDirection>();
    /**
     * Plain Integer values, like imgUrlL and cfgGrpIdL. This class resolves none of them and only
     * stores what it is given.
     */
    @Expose
    private List<Integer> extUrlL = new ArrayList<Integer>();
    /**
     * Origin station of the relevant part of the merged journey.
     * 
     */
    @Expose
    private HCIJourneyStop fMatchSt;
    /**
     * Origin station of the base journey.
     * 
     */
    @Expose
    private HCIJourneyStop fSt;
    /**
     * References to HIM messages.
     * 
     */
    @Expose
    private List<HCIJourneyHimMsg> himL = new ArrayList<HCIJourneyHimMsg>();
    /**
     * The matched HIM messages.
     * 
     */
    @Expose
    private List<HCIHimMatchHimMessage> himMsgL = new ArrayList<HCIHimMatchHimMessage>();
    /**
     * References to image URLs.
     * 
     */
    @Expose
    private List<Integer> imgUrlL = new ArrayList<Integer>();
    /**
     * Identifier
     * 
     */
    @Expose
    private String jid;
    /**
     * Destination station of the relevant part of the merged journey.
     * 
     */
    @Expose
    private HCIJourneyStop lMatchSt;
    /**
     * Last passed station.
     * 
     */
    @Expose
    private HCIJourneyStop lPassSt;
    /**
     * Last position report.
     * 
     */
    @Expose
    private String lPosReport;
    /**
     * Destination station of the base journey.
     * 
     */
    @Expose
    private HCIJourneyStop lSt;
    /**
     * Match identifier.
     * 
     */
    @Expose
    private String matchId;
    /**
     * List of messages
     * 
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    /**
     * Light weight geometry representation of the route.
     * 
     */
    @Expose
    private HCIPolylineGroup polyG;
    @Expose
    private HCICoord pos;
    /**
     * List of products
     * 
     */
    @Expose
    private List<HCIJourneyProduct> prodL = new ArrayList<HCIJourneyProduct>();
    /**
     * Index to product list
     * 
     */
    @Expose
    private Integer prodX;
    @Expose
    private Integer prvX;
    /**
     * List of stops.
     * 
     */
    @Expose
    private List<HCIJourneyStop> stopL = new ArrayList<HCIJourneyStop>();
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DB.R15.04.a",
        "DB.R15.06.a",
        "DB.R15.12.a",
        "DB.R15.12.b",
        "DB.R16.06.a",
        "DB.R16.08.a",
        "DB.R16.10.a",
        "DB.R16.12.a",
        "DB.R17.08.a",
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.b",
        "DB.R19.04.a"
    })
    private Boolean approxDelay = false;
    /**
     * A boxed Integer starting at 0. getChRatingRT returns it as stored, so after a JSON null it
     * yields null, and unboxing that to int throws NullPointerException.
     */
    @DefaultValue(value = "0")
    @Expose
    @Versions(value = {
        "DB.R15.04.a",
        "DB.R15.06.a",
        "DB.R15.12.a",
        "DB.R15.12.b",
        "DB.R16.06.a",
        "DB.R16.08.a",
        "DB.R16.10.a",
        "DB.R16.12.a",
        "DB.R17.08.a",
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.b",
        "DB.R19.04.a"
    })
    private Integer chRatingRT = 0;
    /**
     * Shares chRatingRT's default and version list. The two are stored and read independently;
     * nothing here derives one from the other.
     */
    @DefaultValue(value = "0")
    @Expose
    @Versions(value = {
        "DB.R15.04.a",
        "DB.R15.06.a",
        "DB.R15.12.a",
        "DB.R15.12.b",
        "DB.R16.06.a",
        "DB.R16.08.a",
        "DB.R16.10.a",
        "DB.R16.12.a",
        "DB.R17.08.a",
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.b",
        "DB.R19.04.a"
    })
    private Integer chRatingSoll = 0;
    /**
     * chgDurR, dirGeo and dist all default to 0, so 0 also appears when the JSON did not send the
     * key. Callers cannot tell the two cases apart from this object.
     */
    @DefaultValue(value = "0")
    @Expose
    private Integer chgDurR = 0;
    @DefaultValue(value = "0")
    @Expose
    private Integer dirGeo = 0;
    @DefaultValue(value = "0")
    @Expose
    private Integer dist = 0;
    /**
     * Whether important remarks exist.
     * 
     */
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "SAM.3.0"
    })
    private Boolean hasImpRem = false;
    @DefaultValue(value = "false")
    @Expose
    private Boolean isBase = false;
    /**
     * Indicates that the journey is cancelled in whole.
     * 
     */
    @DefaultValue(value = "false")
    @Expose
    private Boolean isCncl = false;
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private Boolean isDep = false;
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private Boolean isDepGeo = false;
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private Boolean isFallbackOnRepPos = false;
    /**
     * A plain false default with no version tag. Like every Boolean here it is a wrapper type, so
     * a condition such as if (j.getIsPartActv()) throws when the stored value is null.
     */
    @DefaultValue(value = "false")
    @Expose
    private Boolean isPartActv = false;
    /**
     * Indicates that parts of the journey were cancelled.
     * 
     */
    @DefaultValue(value = "false")
    @Expose
    private Boolean isPartCncl = false;
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private Boolean isPosRep = false;
    /**
     * Indicates whether the journey is reachable.
     * 
     */
    @DefaultValue(value = "true")
    @Expose
    private Boolean isRchbl = true;
    /**
     * Indicates that the journey is redirected.
     * 
     */
    @DefaultValue(value = "false")
    @Expose
    private Boolean isRedir = false;
    /**
     * isRchbl, declared just above, is the only flag in this class that starts at true. An omitted
     * key therefore reads as true for it but as false for every other flag.
     */
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private Boolean isRepLate = false;
    /**
     * Has the same version tag and false default as the rest of its group. It is set independently
     * of isPosRep and isFallbackOnRepPos, and no rule here ties them together.
     */
    @DefaultValue(value = "false")
    @Expose
    @Versions(value = {
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2"
    })
    private Boolean isRepPosNotOnStopL = false;
    /**
     * Indicates that the user has to wait at the given boardingstop if the train is delayed
     * 
     */
    @DefaultValue(value = "false")
    @Expose
    private Boolean isWait = false;
    /**
     * Minimum change duration.
     * 
     */
    @DefaultValue(value = "0")
    @Expose
    @Versions(value = {
        "SMARTRBL.ZAM.1.18"
    })
    private Integer minChgDur = 0;
    /**
     * mmr, proc and procRT are Integer fields that default to 0. No method in this class reads or
     * combines them.
     */
    @DefaultValue(value = "0")
    @Expose
    private Integer mmr = 0;
    @DefaultValue(value = "0")
    @Expose
    private Integer proc = 0;
    @DefaultValue(value = "0")
    @Expose
    private Integer procRT = 0;
    /**
     * The status of a JourneySubscription.
     * 
     */
    @DefaultValue(value = "U")
    @Expose
    private HCIJourneySubscriptionState subscr = HCIJourneySubscriptionState.U;
    /**
     * List of alternative polylines.
     * 
     */
    @Expose
    private List<HCIPolylineGroup> polyGAltL = new ArrayList<HCIPolylineGroup>();
    @Expose
    @Versions(value = {
        "DB.R19.04.a"
    })
    private HCITrainComposition dTrnCmpSX;
    /**
     * The context for a journey reconstruction.
     * 
     */
    @Expose
    private String ctxRecon;
    /**
     * The date of reference for this journey.
     * 
     */
    @Expose
    private String date;
    @Expose
    private String dirFlg;
    /**
     * The list of service day information elements.
     * 
     */
    @Expose
    private List<HCIServiceDays> sDaysL = new ArrayList<HCIServiceDays>();
    /**
     * A single HCIJourneyStop held apart from stopL. Nothing here checks that it is one of the
     * list's entries, and the same holds for fSt, lSt, fMatchSt, lMatchSt and lPassSt.
     */
    @Expose
    private HCIJourneyStop stbStop;
    /**
     * trfDaysFld and trfDays below are two independent Strings. Neither setter derives one from
     * the other.
     */
    @Expose
    private String trfDaysFld;
    @Expose
    private String addNames;
    /**
     * A nullable HCIJourneyPath, a different type from the HCIPolylineGroup held in polyG and
     * polyGAltL. The class stores both without relating them.
     */
    @Expose
    private HCIJourneyPath ani;
    @Expose
    private String trfDays;
    /**
     * freq and freqRT are separate nullable objects. freqRT is not filled from freq, so either can
     * be present without the other.
     */
    @Expose
    private HCIJourneyFreq freq;
    @Expose
    private HCIJourneyFreq freqRT;
    /**
     * List of remarks.
     * 
     */
    @Expose
    private List<HCIJourneyRemark> remL = new ArrayList<HCIJourneyRemark>();
    /**
     * The status of the journey.
     * 
     */
    @Expose
    private HCIJourneyStatus status;
    @Expose
    private HCIJourneyStop lPassStRT;
    /**
     * List of users.
     * 
     */
    @Expose
    private List<HCIUser> userL = new ArrayList<HCIUser>();
    /**
     * Transit status.
     * 
     */
    @Expose
    private HCIJourneyTransitStatus transit;

    @Nullable
    public HCITrainComposition getATrnCmpSX() {
        return aTrnCmpSX;
    }

    @Nullable
    public String getAddNames() {
        return addNames;
    }

    @Nullable
    public HCIJourneyPath getAni() {
        return ani;
    }

    public Boolean getApproxDelay() {
        return approxDelay;
    }

    /**
     * Getters return the field itself, not a copy. Changes made through a returned list show up in
     * this instance and in every other holder of it.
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
    public HCIJourneyStop getFMatchSt() {
        return fMatchSt;
    }

    @Nullable
    public HCIJourneyStop getFSt() {
        return fSt;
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

    public List<HCIHimMatchHimMessage> getHimMsgL() {
        return himMsgL;
    }

    public List<Integer> getImgUrlL() {
        return imgUrlL;
    }

    public Boolean getIsBase() {
        return isBase;
    }

    /**
     * isCncl and isPartCncl are separate flags, and nothing here stops both from being true at
     * once.
     */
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
    public HCIJourneyStop getLMatchSt() {
        return lMatchSt;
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

    @Nullable
    public HCIJourneyStop getLSt() {
        return lSt;
    }

    public String getMatchId() {
        return matchId;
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

    /**
     * Returns the live stop list. Sorting or filtering it in place changes this journey for
     * everyone who holds it.
     */
    public List<HCIJourneyStop> getStopL() {
        return stopL;
    }

    /**
     * Starts at HCIJourneySubscriptionState.U, so it is non-null unless a setter or a JSON null
     * replaces it.
     */
    public HCIJourneySubscriptionState getSubscr() {
        return subscr;
    }

    @Nullable
    public HCIJourneyTransitStatus getTransit() {
        return transit;
    }

    @Nullable
    public String getTrfDays() {
        return trfDays;
    }

    @Nullable
    public String getTrfDaysFld() {
        return trfDaysFld;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    /**
     * Setters store the argument as given, with no check or copy. Passing null is accepted, and
     * later getters then return null.
     */
    public void setATrnCmpSX(HCITrainComposition aTrnCmpSX) {
        this.aTrnCmpSX = aTrnCmpSX;
    }

    public void setAddNames(String addNames) {
        this.addNames = addNames;
    }

    public void setAni(HCIJourneyPath ani) {
        this.ani = ani;
    }

    public void setApproxDelay(Boolean approxDelay) {
        this.approxDelay = approxDelay;
    }

    /**
     * Keeps a reference to the caller's list, so any later edits the caller makes to that list
     * also change this object's cfgGrpIdL.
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

    public void setFMatchSt(HCIJourneyStop fMatchSt) {
        this.fMatchSt = fMatchSt;
    }

    public void setFSt(HCIJourneyStop fSt) {
        this.fSt = fSt;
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

    public void setHimMsgL(List<HCIHimMatchHimMessage> himMsgL) {
        this.himMsgL = himMsgL;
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

    public void setLMatchSt(HCIJourneyStop lMatchSt) {
        this.lMatchSt = lMatchSt;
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

    public void setLSt(HCIJourneyStop lSt) {
        this.lSt = lSt;
    }

    public void setMatchId(@NonNull String matchId) {
        this.matchId = matchId;
    }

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

    public void setStopL(List<HCIJourneyStop> stopL) {
        this.stopL = stopL;
    }

    /**
     * Replacing the default U with null leaves getSubscr with no non-null guarantee.
     */
    public void setSubscr(HCIJourneySubscriptionState subscr) {
        this.subscr = subscr;
    }

    public void setTransit(HCIJourneyTransitStatus transit) {
        this.transit = transit;
    }

    public void setTrfDays(String trfDays) {
        this.trfDays = trfDays;
    }

    public void setTrfDaysFld(String trfDaysFld) {
        this.trfDaysFld = trfDaysFld;
    }

    /**
     * Like the other list setters, this replaces the whole list rather than appending to it.
     */
    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }
}
