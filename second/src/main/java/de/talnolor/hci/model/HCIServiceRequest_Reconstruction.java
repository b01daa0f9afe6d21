/*
 * Holds the parameters of one reconstruction request as plain fields, each with a getter and
 * setter and no other logic, on top of the HCIServiceRequest base class. Every field carries
 * Gson's @Expose, so a Gson instance that excludes fields without @Expose still reads and writes
 * all of them. Scalar options start at the value their @DefaultValue string gives, and both lists
 * start empty, while object and string fields stay null until set. Setters store whatever they
 * receive, null included, with no checks, and nothing here needs a particular call order.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * Request parameters for the reconstruction service.
 */

public class HCIServiceRequest_Reconstruction extends HCIServiceRequest {

    @DefaultValue("720")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Integer cMZE = 720;

    @DefaultValue("0")
    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Integer cTFS = 0;

    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String bfIOSStart;

    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String bfIOSEnd;

    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String bfAndroidStart;

    @Expose
    @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private String bfAndroidEnd;

    @Expose
    private HCITariffRequest trfReq;

    /**
     * Selects the reconstruction behaviour.
     */
    @DefaultValue("OC")
    @Expose
    @Versions({"DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private HCIReconstructionBehaviour rBhv = HCIReconstructionBehaviour.OC;

    /**
     * Null until set, like date, program and storageId.
     */
    @Expose
    private String ctxRecon;

    /**
     * Reconstruction date.
     */
    @Expose
    private String date;

    /**
     * Null until set; nothing here ties it to getEco or getEcoCmp.
     */
    @Expose
    private HCIEcoParams ecoParams;

    /**
     * Starts as an empty ArrayList rather than null, so getRetReconL returns a list that can be
     * added to directly unless setRetReconL has replaced it.
     */
    @Expose
    private List<HCIReconstruction> retReconL = new ArrayList<>();

    /**
     * Also starts as an empty mutable list. The getter returns this same object, so callers add
     * entries to it in place.
     */
    @Expose
    private List<HCIReconstruction> outReconL = new ArrayList<>();

    /**
     * Whether the polyline should be split into different vehicles.
     */
    @DefaultValue("true")
    @Expose
    private Boolean polySplitting = true;

    /**
     * Also return annotation information.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getAnnotations = false;

    /**
     * Whether to return realtime information.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getIST = false;

    /**
     * Whether alternative coordinates should be returned.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getAltCoordinates = false;

    /**
     * Returns tariff and fare information if possible.
     */
    @DefaultValue("true")
    @Expose
    private Boolean getTariff = true;

    /**
     * Requests the raw XML information for the reconstructed route.
     */
    @DefaultValue("false")
    @Expose
    @Versions("DYNAMO.1")
    private Boolean getRouteXml = false;

    /**
     * Gets the complete composition of passenger and luggage carriages.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getTrainComposition = false;

    /**
     * Gets the simplified arrangement of passenger and luggage carriages.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getSimpleTrainComposition = false;

    /**
     * Whether e-mobility information is to be returned for the entire journey.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getEco = false;

    /**
     * Whether a comparison between different means of transport is to be returned.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getEcoCmp = false;

    /**
     * Whether stopover information is to be added to the parts.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getPasslist = false;

    @DefaultValue("false")
    @Expose
    private Boolean getLastPass = false;

    /**
     * Whether to calculate the path geometries for every part.
     */
    @DefaultValue("false")
    @Expose
    private Boolean getPolyline = false;

    @Expose
    private String program;

    /**
     * Null until setStorageId is called.
     */
    @Expose
    private String storageId;

    /**
     * Has no body, so every default comes from the field initializers. When Gson builds the object
     * through this no-arg constructor, a field missing from the JSON keeps its initializer value.
     */
    public HCIServiceRequest_Reconstruction() {
    }

    @Nullable
    public String getBfAndroidEnd() {
        return this.bfAndroidEnd;
    }

    @Nullable
    public String getBfAndroidStart() {
        return this.bfAndroidStart;
    }

    @Nullable
    public String getBfIOSEnd() {
        return this.bfIOSEnd;
    }

    @Nullable
    public String getBfIOSStart() {
        return this.bfIOSStart;
    }

    /**
     * Boxed Integer; it returns null only if setCMZE(null) was called, and unboxing it then throws
     * NullPointerException.
     */
    public Integer getCMZE() {
        return this.cMZE;
    }

    public Integer getCTFS() {
        return this.cTFS;
    }

    @Nullable
    public String getCtxRecon() {
        return this.ctxRecon;
    }

    @Nullable
    public String getDate() {
        return this.date;
    }

    @Nullable
    public HCIEcoParams getEcoParams() {
        return this.ecoParams;
    }

    /**
     * This getter and the other Boolean getters return boxed values that are non-null by default
     * but become null after a setter is passed null.
     */
    public Boolean getGetAltCoordinates() {
        return this.getAltCoordinates;
    }

    public Boolean getGetAnnotations() {
        return this.getAnnotations;
    }

    public Boolean getGetEco() {
        return this.getEco;
    }

    public Boolean getGetEcoCmp() {
        return this.getEcoCmp;
    }

    public Boolean getGetIST() {
        return this.getIST;
    }

    public Boolean getGetLastPass() {
        return this.getLastPass;
    }

    public Boolean getGetPasslist() {
        return this.getPasslist;
    }

    public Boolean getGetPolyline() {
        return this.getPolyline;
    }

    public Boolean getGetRouteXml() {
        return this.getRouteXml;
    }

    public Boolean getGetSimpleTrainComposition() {
        return this.getSimpleTrainComposition;
    }

    public Boolean getGetTariff() {
        return this.getTariff;
    }

    public Boolean getGetTrainComposition() {
        return this.getTrainComposition;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller are what gets serialized.
     */
    public List<HCIReconstruction> getOutReconL() {
        return this.outReconL;
    }

    public Boolean getPolySplitting() {
        return this.polySplitting;
    }

    @Nullable
    public String getProgram() {
        return this.program;
    }

    public HCIReconstructionBehaviour getRBhv() {
        return this.rBhv;
    }

    /**
     * Returns the stored reference itself, the initial empty list or whatever setRetReconL last
     * stored.
     */
    public List<HCIReconstruction> getRetReconL() {
        return this.retReconL;
    }

    @Nullable
    public String getStorageId() {
        return this.storageId;
    }

    @Nullable
    public HCITariffRequest getTrfReq() {
        return this.trfReq;
    }

    /**
     * Stores the value as given; passing null returns the field to its unset state.
     */
    public void setBfAndroidEnd(String bfAndroidEnd) {
        this.bfAndroidEnd = bfAndroidEnd;
    }

    public void setBfAndroidStart(String bfAndroidStart) {
        this.bfAndroidStart = bfAndroidStart;
    }

    public void setBfIOSEnd(String bfIOSEnd) {
        this.bfIOSEnd = bfIOSEnd;
    }

    public void setBfIOSStart(String bfIOSStart) {
        this.bfIOSStart = bfIOSStart;
    }

    /**
     * Accepts null, after which getCMZE returns null instead of the default 720.
     */
    public void setCMZE(Integer cMZE) {
        this.cMZE = cMZE;
    }

    public void setCTFS(Integer cTFS) {
        this.cTFS = cTFS;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEcoParams(HCIEcoParams ecoParams) {
        this.ecoParams = ecoParams;
    }

    /**
     * Like the other flag setters, it stores the boxed value unchanged, null included, so a later
     * unboxing getter call can throw.
     */
    public void setGetAltCoordinates(Boolean getAltCoordinates) {
        this.getAltCoordinates = getAltCoordinates;
    }

    public void setGetAnnotations(Boolean getAnnotations) {
        this.getAnnotations = getAnnotations;
    }

    public void setGetEco(Boolean getEco) {
        this.getEco = getEco;
    }

    public void setGetEcoCmp(Boolean getEcoCmp) {
        this.getEcoCmp = getEcoCmp;
    }

    public void setGetIST(Boolean getIST) {
        this.getIST = getIST;
    }

    public void setGetLastPass(Boolean getLastPass) {
        this.getLastPass = getLastPass;
    }

    public void setGetPasslist(Boolean getPasslist) {
        this.getPasslist = getPasslist;
    }

    public void setGetPolyline(Boolean getPolyline) {
        this.getPolyline = getPolyline;
    }

    /**
     * Sets the only field tagged with the single version DYNAMO.1 instead of a DB list.
     */
    public void setGetRouteXml(Boolean getRouteXml) {
        this.getRouteXml = getRouteXml;
    }

    public void setGetSimpleTrainComposition(Boolean getSimpleTrainComposition) {
        this.getSimpleTrainComposition = getSimpleTrainComposition;
    }

    public void setGetTariff(Boolean getTariff) {
        this.getTariff = getTariff;
    }

    public void setGetTrainComposition(Boolean getTrainComposition) {
        this.getTrainComposition = getTrainComposition;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up in
     * this request.
     */
    public void setOutReconL(List<HCIReconstruction> outReconL) {
        this.outReconL = outReconL;
    }

    public void setPolySplitting(Boolean polySplitting) {
        this.polySplitting = polySplitting;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    /**
     * Passing null removes the default OC.
     */
    public void setRBhv(HCIReconstructionBehaviour rBhv) {
        this.rBhv = rBhv;
    }

    /**
     * Replaces the initial empty list with the caller's own reference; null is stored as given.
     */
    public void setRetReconL(List<HCIReconstruction> retReconL) {
        this.retReconL = retReconL;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    /**
     * Stores the tariff request object directly; getTrfReq returns that same reference.
     */
    public void setTrfReq(HCITariffRequest trfReq) {
        this.trfReq = trfReq;
    }
}
