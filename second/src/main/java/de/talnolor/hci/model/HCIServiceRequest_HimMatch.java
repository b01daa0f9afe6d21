/*
 * Holds the parameters of a match request as a mutable bean that extends HCIServiceRequest. Every
 * field is marked with Gson's @Expose, so it is serialized and deserialized when the Gson instance
 * honours that annotation. Callers create an instance, adjust fields through the setters and read
 * them back through the getters. No method validates or combines values, so anything passed in,
 * including null, is stored as given. Each field carrying @DefaultValue also has an initializer
 * equal to that annotation's string, so a fresh instance already holds those values.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_HimMatch
        extends HCIServiceRequest
{

    @Expose
    private String msgSourceFilter;
    @Expose
    private List<HCIHimMatchFilterGroup> fltrGrpL = new ArrayList<HCIHimMatchFilterGroup>();
    @DefaultValue("false")
    @Expose
    private Boolean advanced = false;
    @DefaultValue("INOUT")
    @Expose
    private HCIHimMatchEntryExitMode entryExitMode = HCIHimMatchEntryExitMode.INOUT;
    @DefaultValue("NONE")
    @Expose
    private HCIHimMatchImpactType impact = HCIHimMatchImpactType.NONE;
    @DefaultValue("false")
    @Expose
    private Boolean lineList = false;
    /**
     * A boxed Integer starting at 10000; setMaxRes stores any value, including zero, negatives or
     * null, without a range check.
     */
    @DefaultValue("10000")
    @Expose
    private Integer maxRes = 10000;
    @DefaultValue("false")
    @Expose
    private Boolean passlist = false;
    @DefaultValue("false")
    @Expose
    @Versions(value = {
        "JAVA.API.3"
    })
    private Boolean retAffRoutes = false;
    @DefaultValue("true")
    @Expose
    private Boolean retAffSt = true;
    @DefaultValue("false")
    @Expose
    private Boolean retHimJrnResNum = false;
    @DefaultValue("false")
    @Expose
    private Boolean retHimMsgContent = false;
    @DefaultValue("true")
    @Expose
    private Boolean retJourneys = true;
    @DefaultValue("false")
    @Expose
    private Boolean retOnlyMainMast = false;
    @DefaultValue("false")
    @Expose
    private Boolean retResNum = false;
    @DefaultValue("false")
    @Expose
    private Boolean serviceBits = false;
    @DefaultValue("false")
    @Expose
    private Boolean trainFromMatch = false;
    @DefaultValue("INTERVAL")
    @Expose
    private HCIHimMatchTrainMatchMode trainMatchMode = HCIHimMatchTrainMatchMode.INTERVAL;
    @DefaultValue("false")
    @Expose
    private Boolean trainNameList = false;
    /**
     * The two match settings start at different values, -1 and 1, and are stored as plain Integers
     * with no check against an allowed set.
     */
    @DefaultValue("-1")
    @Expose
    private Integer trainNameMatchFormat = -1;
    @DefaultValue("1")
    @Expose
    private Integer trainNumberMatchType = 1;
    @DefaultValue("false")
    @Expose
    private Boolean withKw = false;

    public Boolean getAdvanced() {
        return advanced;
    }

    public HCIHimMatchEntryExitMode getEntryExitMode() {
        return entryExitMode;
    }

    /**
     * Returns the field itself, not a copy, so adding to or removing from the returned list
     * changes this request directly.
     */
    public List<HCIHimMatchFilterGroup> getFltrGrpL() {
        return fltrGrpL;
    }

    public HCIHimMatchImpactType getImpact() {
        return impact;
    }

    public Boolean getLineList() {
        return lineList;
    }

    public Integer getMaxRes() {
        return maxRes;
    }

    @Nullable
    public String getMsgSourceFilter() {
        return msgSourceFilter;
    }

    public Boolean getPasslist() {
        return passlist;
    }

    public Boolean getRetAffRoutes() {
        return retAffRoutes;
    }

    public Boolean getRetAffSt() {
        return retAffSt;
    }

    public Boolean getRetHimJrnResNum() {
        return retHimJrnResNum;
    }

    public Boolean getRetHimMsgContent() {
        return retHimMsgContent;
    }

    public Boolean getRetJourneys() {
        return retJourneys;
    }

    public Boolean getRetOnlyMainMast() {
        return retOnlyMainMast;
    }

    public Boolean getRetResNum() {
        return retResNum;
    }

    public Boolean getServiceBits() {
        return serviceBits;
    }

    public Boolean getTrainFromMatch() {
        return trainFromMatch;
    }

    public HCIHimMatchTrainMatchMode getTrainMatchMode() {
        return trainMatchMode;
    }

    public Boolean getTrainNameList() {
        return trainNameList;
    }

    public Integer getTrainNameMatchFormat() {
        return trainNameMatchFormat;
    }

    public Integer getTrainNumberMatchType() {
        return trainNumberMatchType;
    }

    public Boolean getWithKw() {
        return withKw;
    }

    public void setAdvanced(Boolean value) {
        advanced = value;
    }

    public void setEntryExitMode(HCIHimMatchEntryExitMode value) {
        entryExitMode = value;
    }

    public void setFltrGrpL(@NonNull
    List<HCIHimMatchFilterGroup> value) {
        fltrGrpL = value;
    }

    public void setImpact(HCIHimMatchImpactType value) {
        impact = value;
    }

    public void setLineList(Boolean value) {
        lineList = value;
    }

    /**
     * Stored without bounds checking; for example, setMaxRes(0) leaves maxRes at 0 rather than
     * restoring 10000.
     */
    public void setMaxRes(Integer value) {
        maxRes = value;
    }

    public void setMsgSourceFilter(String value) {
        msgSourceFilter = value;
    }

    public void setPasslist(Boolean value) {
        passlist = value;
    }

    public void setRetAffRoutes(Boolean value) {
        retAffRoutes = value;
    }

    public void setRetAffSt(Boolean value) {
        retAffSt = value;
    }

    public void setRetHimJrnResNum(Boolean value) {
        retHimJrnResNum = value;
    }

    public void setRetHimMsgContent(Boolean value) {
        retHimMsgContent = value;
    }

    public void setRetJourneys(Boolean value) {
        retJourneys = value;
    }

    public void setRetOnlyMainMast(Boolean value) {
        retOnlyMainMast = value;
    }

    public void setRetResNum(Boolean value) {
        retResNum = value;
    }

    public void setServiceBits(Boolean value) {
        serviceBits = value;
    }

    public void setTrainFromMatch(Boolean value) {
        trainFromMatch = value;
    }

    public void setTrainMatchMode(HCIHimMatchTrainMatchMode value) {
        trainMatchMode = value;
    }

    public void setTrainNameList(Boolean value) {
        trainNameList = value;
    }

    public void setTrainNameMatchFormat(Integer value) {
        trainNameMatchFormat = value;
    }

    public void setTrainNumberMatchType(Integer value) {
        trainNumberMatchType = value;
    }

    public void setWithKw(Boolean value) {
        withKw = value;
    }

}
