/*
 * Holds one connection as a plain Gson-mapped bean. Under Gson's default naming, each field maps
 * to a JSON key of the same name, and other code reads and writes it only through the paired
 * getter and setter. The constructor gives fifteen fields the same values their @DefaultValue
 * annotations name. Because Gson builds the object through this no-argument constructor, those
 * values stay in place for keys the JSON leaves out. List fields start as empty ArrayLists, and
 * parConL holds further HCIConnection objects, so one connection can contain others to any depth.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnection {

    @Expose
    private HCIConnectionStatus conStatus;

    @DefaultValue("0")
    @Expose
    private Integer chg;

    @DefaultValue("false")
    @Expose
    private Boolean hasAlt;

    @DefaultValue("false")
    @Expose
    private Boolean isAlt;

    /**
     * The default here is -1, not 0, and the constructor assigns that same -1; code comparing
     * against zero must allow for it.
     */
    @DefaultValue("-1")
    @Expose
    private Integer useableTime;

    @DefaultValue("false")
    @Expose
    private Boolean isPref;

    @DefaultValue("false")
    @Expose
    private Boolean isNotRdbl;

    /**
     * Unlike chg and the other counters, badSecRefX has no default and no constructor assignment,
     * so it is null when the key is absent.
     */
    @Expose
    private Integer badSecRefX;

    @Expose
    private String date;

    @DefaultValue("0")
    @Expose
    @Versions("SBB.ZPS.1")
    private Integer combinedCount;

    /**
     * Starts as the OK constant, whose wire string is "OK", so getErr returns non-null on a fresh
     * instance.
     */
    @DefaultValue("OK")
    @Expose
    private HCIConnectionErrorType err;

    @Expose
    private String dur;

    @Expose
    private HCIJourneyStop arr;

    @Expose
    private HCIServiceDays sDays;

    @Expose
    private HCIJourneyFreq freqRT;

    @Expose
    private String cid;

    @Expose
    @Versions({"DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
            "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private HCISOTContext sotCtxt;

    @Expose
    private String ecoEntryUrl;

    @Expose
    private String cksum;

    @Expose
    private String cksumDti;

    @DefaultValue("false")
    @Expose
    @Versions("SAM.3.0")
    private Boolean hasImpRem;

    /**
     * Starts as an empty list, so getMsgL on a fresh instance returns an empty list rather than
     * null; a JSON array replaces this list object.
     */
    @Expose
    private List<HCIMessage> msgL = new ArrayList<>();

    @DefaultValue("0")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Integer sotRating;

    @DefaultValue("false")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Boolean isSotCon;

    @Expose
    private String ctxRecon;

    /**
     * The "U" default matches the constant HCIReconstructionState.U that the constructor assigns;
     * conSubscr and resState below use the same pattern with their own enums.
     */
    @DefaultValue("U")
    @Expose
    private HCIReconstructionState recState;

    @Expose
    @Versions("DB.R19.04.a")
    private HCITrainComposition aTrnCmpSX;

    @DefaultValue("false")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Boolean showARSLink;

    @Expose
    @Versions({"DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private HCIDBReiseplanStorageData dbReiseplanStorageData;

    @Expose
    private List<HCITariffRef> ovwTrfRefL = new ArrayList<>();

    @Expose
    @Versions("DB.R19.04.a")
    private HCITrainComposition dTrnCmpSX;

    /**
     * Holds further HCIConnection objects of this same type, so one connection can carry others,
     * each with its own sections, messages and nested list.
     */
    @Expose
    private List<HCIConnection> parConL = new ArrayList<>();

    @DefaultValue("U")
    @Expose
    private HCIConSubscriptionState conSubscr;

    @DefaultValue("U")
    @Expose
    @Versions({"DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a",
            "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private HCIReservationState resState;

    @Expose
    private HCITariffResult trfRes;

    @Expose
    private List<HCIConSection> secL = new ArrayList<>();

    @Expose
    private HCIEco eco;

    @Expose
    private List<HCIUser> userL = new ArrayList<>();

    @Expose
    @Versions("SBB.ZPS.1")
    private String combinedMinDuration;

    @Expose
    private HCIJourneyStop dep;

    @Expose
    private HCIJourneyFreq freq;

    public HCIConnection() {
        this.chg = 0;
        this.combinedCount = 0;
        this.conSubscr = HCIConSubscriptionState.U;
        this.err = HCIConnectionErrorType.OK;
        this.hasAlt = false;
        this.hasImpRem = false;
        this.isAlt = false;
        this.isNotRdbl = false;
        this.isPref = false;
        this.isSotCon = false;
        this.recState = HCIReconstructionState.U;
        this.resState = HCIReservationState.U;
        this.showARSLink = false;
        this.sotRating = 0;
        this.useableTime = -1;
    }

    @Nullable
    public HCITrainComposition getATrnCmpSX() {
        return aTrnCmpSX;
    }

    @Nullable
    public HCIJourneyStop getArr() {
        return arr;
    }

    @Nullable
    public Integer getBadSecRefX() {
        return badSecRefX;
    }

    public Integer getChg() {
        return chg;
    }

    @Nullable
    public String getCid() {
        return cid;
    }

    @Nullable
    public String getCksum() {
        return cksum;
    }

    @Nullable
    public String getCksumDti() {
        return cksumDti;
    }

    public Integer getCombinedCount() {
        return combinedCount;
    }

    @Nullable
    public String getCombinedMinDuration() {
        return combinedMinDuration;
    }

    @Nullable
    public HCIConnectionStatus getConStatus() {
        return conStatus;
    }

    public HCIConSubscriptionState getConSubscr() {
        return conSubscr;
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
    public HCIDBReiseplanStorageData getDbReiseplanStorageData() {
        return dbReiseplanStorageData;
    }

    @Nullable
    public HCIJourneyStop getDep() {
        return dep;
    }

    @Nullable
    public String getDur() {
        return dur;
    }

    @Nullable
    public HCIEco getEco() {
        return eco;
    }

    @Nullable
    public String getEcoEntryUrl() {
        return ecoEntryUrl;
    }

    public HCIConnectionErrorType getErr() {
        return err;
    }

    @Nullable
    public HCIJourneyFreq getFreq() {
        return freq;
    }

    @Nullable
    public HCIJourneyFreq getFreqRT() {
        return freqRT;
    }

    public Boolean getHasAlt() {
        return hasAlt;
    }

    public Boolean getHasImpRem() {
        return hasImpRem;
    }

    public Boolean getIsAlt() {
        return isAlt;
    }

    public Boolean getIsNotRdbl() {
        return isNotRdbl;
    }

    public Boolean getIsPref() {
        return isPref;
    }

    public Boolean getIsSotCon() {
        return isSotCon;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * connection.
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public List<HCITariffRef> getOvwTrfRefL() {
        return ovwTrfRefL;
    }

    public List<HCIConnection> getParConL() {
        return parConL;
    }

    public HCIReconstructionState getRecState() {
        return recState;
    }

    public HCIReservationState getResState() {
        return resState;
    }

    @Nullable
    public HCIServiceDays getSDays() {
        return sDays;
    }

    public List<HCIConSection> getSecL() {
        return secL;
    }

    public Boolean getShowARSLink() {
        return showARSLink;
    }

    @Nullable
    public HCISOTContext getSotCtxt() {
        return sotCtxt;
    }

    public Integer getSotRating() {
        return sotRating;
    }

    @Nullable
    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    public Integer getUseableTime() {
        return useableTime;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    /**
     * Setters store the argument unchanged, with no null check or copy.
     */
    public void setATrnCmpSX(HCITrainComposition aTrnCmpSX) {
        this.aTrnCmpSX = aTrnCmpSX;
    }

    public void setArr(HCIJourneyStop arr) {
        this.arr = arr;
    }

    public void setBadSecRefX(Integer badSecRefX) {
        this.badSecRefX = badSecRefX;
    }

    public void setChg(Integer chg) {
        this.chg = chg;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCksum(String cksum) {
        this.cksum = cksum;
    }

    public void setCksumDti(String cksumDti) {
        this.cksumDti = cksumDti;
    }

    public void setCombinedCount(Integer combinedCount) {
        this.combinedCount = combinedCount;
    }

    public void setCombinedMinDuration(String combinedMinDuration) {
        this.combinedMinDuration = combinedMinDuration;
    }

    public void setConStatus(HCIConnectionStatus conStatus) {
        this.conStatus = conStatus;
    }

    public void setConSubscr(HCIConSubscriptionState conSubscr) {
        this.conSubscr = conSubscr;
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

    public void setDbReiseplanStorageData(HCIDBReiseplanStorageData dbReiseplanStorageData) {
        this.dbReiseplanStorageData = dbReiseplanStorageData;
    }

    public void setDep(HCIJourneyStop dep) {
        this.dep = dep;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setEco(HCIEco eco) {
        this.eco = eco;
    }

    public void setEcoEntryUrl(String ecoEntryUrl) {
        this.ecoEntryUrl = ecoEntryUrl;
    }

    public void setErr(HCIConnectionErrorType err) {
        this.err = err;
    }

    public void setFreq(HCIJourneyFreq freq) {
        this.freq = freq;
    }

    public void setFreqRT(HCIJourneyFreq freqRT) {
        this.freqRT = freqRT;
    }

    public void setHasAlt(Boolean hasAlt) {
        this.hasAlt = hasAlt;
    }

    public void setHasImpRem(Boolean hasImpRem) {
        this.hasImpRem = hasImpRem;
    }

    public void setIsAlt(Boolean isAlt) {
        this.isAlt = isAlt;
    }

    public void setIsNotRdbl(Boolean isNotRdbl) {
        this.isNotRdbl = isNotRdbl;
    }

    public void setIsPref(Boolean isPref) {
        this.isPref = isPref;
    }

    public void setIsSotCon(Boolean isSotCon) {
        this.isSotCon = isSotCon;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getMsgL; passing
     * null makes getMsgL return null.
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setOvwTrfRefL(List<HCITariffRef> ovwTrfRefL) {
        this.ovwTrfRefL = ovwTrfRefL;
    }

    public void setParConL(List<HCIConnection> parConL) {
        this.parConL = parConL;
    }

    public void setRecState(HCIReconstructionState recState) {
        this.recState = recState;
    }

    public void setResState(HCIReservationState resState) {
        this.resState = resState;
    }

    public void setSDays(HCIServiceDays sDays) {
        this.sDays = sDays;
    }

    public void setSecL(List<HCIConSection> secL) {
        this.secL = secL;
    }

    public void setShowARSLink(Boolean showARSLink) {
        this.showARSLink = showARSLink;
    }

    public void setSotCtxt(HCISOTContext sotCtxt) {
        this.sotCtxt = sotCtxt;
    }

    public void setSotRating(Integer sotRating) {
        this.sotRating = sotRating;
    }

    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }

    /**
     * Any Integer is stored, including null; only the constructor's -1 holds when this setter is
     * never called.
     */
    public void setUseableTime(Integer useableTime) {
        this.useableTime = useableTime;
    }

    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }
}
