/*
 * Holds a trip search reply as Gson-mapped fields and exposes them through
 * HCIServiceResult_GenericTripSearch, which every getter and setter here overrides, so code
 * written against that interface can read this class without knowing the concrete type. The fields
 * come in parallel out and ret groups, each with a connection list, a score-group list, a global
 * message list and two context strings. Shared items sit beside them: common data, the tariff
 * result, planrtTS, the fpB and fpE strings and the two integer counters. The constructor sets
 * both counters to 0 and all six lists to empty ArrayLists; every other field stays null, as the
 * @Nullable getters reflect.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_TripSearch extends HCIServiceResult implements HCIServiceResult_GenericTripSearch {

    @DefaultValue("0")
    @Expose
    @Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
    private Integer bfATS;
    @DefaultValue("0")
    @Expose
    @Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
    private Integer bfIOSTS;
    @Expose
    private HCICommon common;
    @Expose
    private String fpB;
    @Expose
    private String fpE;
    @Expose
    private List<HCIConnectionScoreGroup> outConGrpL;
    @Expose
    private List<HCIConnection> outConL;
    /**
     * The four context strings are stored verbatim, with no parsing or building in this class.
     */
    @Expose
    private String outCtxScrB;
    @Expose
    private String outCtxScrF;
    @Expose
    private List<HCIMessage> outGlobMsgL;
    @Expose
    private String planrtTS;
    /**
     * The ret lists mirror the out lists in type: score groups, connections and global messages.
     */
    @Expose
    private List<HCIConnectionScoreGroup> retConGrpL;
    @Expose
    private List<HCIConnection> retConL;
    @Expose
    private String retCtxScrB;
    @Expose
    private String retCtxScrF;
    @Expose
    private List<HCIMessage> retGlobMsgL;
    @Expose
    @Versions({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a" })
    private HCISOTContext sotCtxt;
    @Expose
    private HCITariffResult trfRes;

    /**
     * Gson calls this no-arg constructor before it sets fields, so counters and lists whose keys
     * the JSON omits keep these values instead of null. A key present with an explicit null still
     * overwrites them.
     */
    public HCIServiceResult_TripSearch() {
        this.bfATS = 0;
        this.bfIOSTS = 0;
        this.outConGrpL = new ArrayList<>();
        this.outConL = new ArrayList<>();
        this.outGlobMsgL = new ArrayList<>();
        this.retConGrpL = new ArrayList<>();
        this.retConL = new ArrayList<>();
        this.retGlobMsgL = new ArrayList<>();
    }

    /**
     * Returns the boxed counter. Unboxing it throws NullPointerException only after
     * setBfATS(null), since the constructor starts it at 0.
     */
    @Override
    public Integer getBfATS() {
        return this.bfATS;
    }

    @Override
    public Integer getBfIOSTS() {
        return this.bfIOSTS;
    }

    @Override
    @Nullable
    public HCICommon getCommon() {
        return this.common;
    }

    @Override
    @Nullable
    public String getFpB() {
        return this.fpB;
    }

    @Override
    @Nullable
    public String getFpE() {
        return this.fpE;
    }

    /**
     * The list getters return the stored lists themselves, so callers that sort or filter in place
     * change this result.
     */
    @Override
    public List<HCIConnectionScoreGroup> getOutConGrpL() {
        return this.outConGrpL;
    }

    @Override
    public List<HCIConnection> getOutConL() {
        return this.outConL;
    }

    @Override
    @Nullable
    public String getOutCtxScrB() {
        return this.outCtxScrB;
    }

    @Override
    @Nullable
    public String getOutCtxScrF() {
        return this.outCtxScrF;
    }

    @Override
    public List<HCIMessage> getOutGlobMsgL() {
        return this.outGlobMsgL;
    }

    @Override
    @Nullable
    public String getPlanrtTS() {
        return this.planrtTS;
    }

    @Override
    public List<HCIConnectionScoreGroup> getRetConGrpL() {
        return this.retConGrpL;
    }

    @Override
    public List<HCIConnection> getRetConL() {
        return this.retConL;
    }

    @Override
    @Nullable
    public String getRetCtxScrB() {
        return this.retCtxScrB;
    }

    @Override
    @Nullable
    public String getRetCtxScrF() {
        return this.retCtxScrF;
    }

    @Override
    public List<HCIMessage> getRetGlobMsgL() {
        return this.retGlobMsgL;
    }

    @Override
    @Nullable
    public HCISOTContext getSotCtxt() {
        return this.sotCtxt;
    }

    @Override
    @Nullable
    public HCITariffResult getTrfRes() {
        return this.trfRes;
    }

    /**
     * The setters store the argument directly, with no null check and no copy, so the list setters
     * can replace an empty default with null.
     */
    @Override
    public void setBfATS(Integer bfATS) {
        this.bfATS = bfATS;
    }

    @Override
    public void setBfIOSTS(Integer bfIOSTS) {
        this.bfIOSTS = bfIOSTS;
    }

    @Override
    public void setCommon(HCICommon common) {
        this.common = common;
    }

    @Override
    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    @Override
    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

    @Override
    public void setOutConGrpL(List<HCIConnectionScoreGroup> outConGrpL) {
        this.outConGrpL = outConGrpL;
    }

    @Override
    public void setOutConL(List<HCIConnection> outConL) {
        this.outConL = outConL;
    }

    @Override
    public void setOutCtxScrB(String outCtxScrB) {
        this.outCtxScrB = outCtxScrB;
    }

    @Override
    public void setOutCtxScrF(String outCtxScrF) {
        this.outCtxScrF = outCtxScrF;
    }

    @Override
    public void setOutGlobMsgL(List<HCIMessage> outGlobMsgL) {
        this.outGlobMsgL = outGlobMsgL;
    }

    @Override
    public void setPlanrtTS(String planrtTS) {
        this.planrtTS = planrtTS;
    }

    @Override
    public void setRetConGrpL(List<HCIConnectionScoreGroup> retConGrpL) {
        this.retConGrpL = retConGrpL;
    }

    @Override
    public void setRetConL(List<HCIConnection> retConL) {
        this.retConL = retConL;
    }

    @Override
    public void setRetCtxScrB(String retCtxScrB) {
        this.retCtxScrB = retCtxScrB;
    }

    @Override
    public void setRetCtxScrF(String retCtxScrF) {
        this.retCtxScrF = retCtxScrF;
    }

    @Override
    public void setRetGlobMsgL(List<HCIMessage> retGlobMsgL) {
        this.retGlobMsgL = retGlobMsgL;
    }

    @Override
    public void setSotCtxt(HCISOTContext sotCtxt) {
        this.sotCtxt = sotCtxt;
    }

    @Override
    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }
}
