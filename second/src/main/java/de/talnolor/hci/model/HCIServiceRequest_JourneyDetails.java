/*
 * Holds the parameters of a journey details request as a mutable bean extending HCIServiceRequest,
 * with every field exposed to Gson. Fields come in groups whose names begin with a and d: date,
 * location, time and index. These sit beside a general date, jid and name, all of which start null
 * apart from the two indexes. Boolean options and the two indexes start at the values given in
 * their @DefaultValue annotations. The accessors only read and write fields.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceRequest_JourneyDetails
        extends HCIServiceRequest
{

    /**
     * Each a- or d-prefixed field is set on its own; nothing here requires filling a date, time
     * and location together.
     */
    @Expose
    private String aDate;
    @Expose
    private HCILocation aLoc;
    @Expose
    private String aTime;
    @Expose
    private String dDate;
    @Expose
    private HCILocation dLoc;
    @Expose
    private String dTime;
    @Expose
    private String date;
    @Expose
    private String jid;
    @Expose
    private String name;
    @DefaultValue("-1")
    @Expose
    private Integer aIdx = -1;
    @DefaultValue("-1")
    @Expose
    private Integer dIdx = -1;
    /**
     * Of the boolean options, getPasslist, getPolyline and polySplitting start true;
     * getAltCoordinates, getAnnotations and both train composition flags start false.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getAltCoordinates = false;
    @DefaultValue("false")
    @Expose
    private Boolean getAnnotations = false;
    @DefaultValue("true")
    @Expose
    private Boolean getPasslist = true;
    @DefaultValue("true")
    @Expose
    private Boolean getPolyline = true;
    /**
     * getSimpleTrainComposition and getTrainComposition are separate fields, so both can be true
     * at once; this class does not make them exclusive.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getSimpleTrainComposition = false;
    @DefaultValue("false")
    @Expose
    private Boolean getTrainComposition = false;
    @DefaultValue("true")
    @Expose
    private Boolean polySplitting = true;

    @Nullable
    public String getADate() {
        return aDate;
    }

    public Integer getAIdx() {
        return aIdx;
    }

    @Nullable
    public HCILocation getALoc() {
        return aLoc;
    }

    @Nullable
    public String getATime() {
        return aTime;
    }

    @Nullable
    public String getDDate() {
        return dDate;
    }

    public Integer getDIdx() {
        return dIdx;
    }

    @Nullable
    public HCILocation getDLoc() {
        return dLoc;
    }

    @Nullable
    public String getDTime() {
        return dTime;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    public Boolean getGetAltCoordinates() {
        return getAltCoordinates;
    }

    public Boolean getGetAnnotations() {
        return getAnnotations;
    }

    public Boolean getGetPasslist() {
        return getPasslist;
    }

    public Boolean getGetPolyline() {
        return getPolyline;
    }

    public Boolean getGetSimpleTrainComposition() {
        return getSimpleTrainComposition;
    }

    public Boolean getGetTrainComposition() {
        return getTrainComposition;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public Boolean getPolySplitting() {
        return polySplitting;
    }

    public void setADate(String value) {
        aDate = value;
    }

    public void setAIdx(Integer value) {
        aIdx = value;
    }

    public void setALoc(HCILocation value) {
        aLoc = value;
    }

    public void setATime(String value) {
        aTime = value;
    }

    public void setDDate(String value) {
        dDate = value;
    }

    public void setDIdx(Integer value) {
        dIdx = value;
    }

    public void setDLoc(HCILocation value) {
        dLoc = value;
    }

    public void setDTime(String value) {
        dTime = value;
    }

    public void setDate(String value) {
        date = value;
    }

    public void setGetAltCoordinates(Boolean value) {
        getAltCoordinates = value;
    }

    public void setGetAnnotations(Boolean value) {
        getAnnotations = value;
    }

    public void setGetPasslist(Boolean value) {
        getPasslist = value;
    }

    public void setGetPolyline(Boolean value) {
        getPolyline = value;
    }

    public void setGetSimpleTrainComposition(Boolean value) {
        getSimpleTrainComposition = value;
    }

    public void setGetTrainComposition(Boolean value) {
        getTrainComposition = value;
    }

    public void setJid(String value) {
        jid = value;
    }

    public void setName(String value) {
        name = value;
    }

    public void setPolySplitting(Boolean value) {
        polySplitting = value;
    }

}
