/*
 * Holds the parameters of a trip search request as a plain Gson model, adding only fields, getters
 * and setters to HCIServiceRequest, with every field marked @Expose. Scalar options start at the
 * value their @DefaultValue annotation names, list fields start as empty ArrayLists, and the
 * remaining strings and objects start null. Getters return the stored reference and setters
 * overwrite it without checks or copies. A caller can therefore build a request in any order, by
 * calling setters or by adding to the returned lists, before it is serialized.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_TripSearch extends HCIServiceRequest {

	@Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
	@Expose
	private String bfAndroidEnd;
	@Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
	@Expose
	private String bfAndroidStart;
	@Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
	@Expose
	private String bfIOSEnd;
	@Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
	@Expose
	private String bfIOSStart;
	@Expose
	private String ctxScr;
	@Expose
	private HCIEcoParams ecoParams;
	@Expose
	private String outDate;
	@Expose
	private String outTime;
	@Expose
	private String program;
	@Expose
	private String retDate;
	@Expose
	private String retTime;
	@Expose
	private HCITariffRequest trfReq;

	/**
	 * Each list field starts as its own empty ArrayList, so on a fresh request the getters return
	 * a non-null list that callers can add to directly. A setter can later replace that list with
	 * another one, or with null.
	 */
	@Expose
	private List<HCIAntiViaLocation> antiViaLocL = new ArrayList<>();
	@Expose
	private List<HCILocation> arrLocL = new ArrayList<>();
	@Expose
	private List<HCILocation> depLocL = new ArrayList<>();
	@Expose
	private List<HCIGisFilter> gisFltrL = new ArrayList<>();
	@Expose
	private List<HCIGisPreferredLocation> gisPrefLocL = new ArrayList<>();
	@Expose
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
	@Expose
	private List<HCIReconstruction> outReconL = new ArrayList<>();
	@Expose
	private List<HCILocation> prefLocL = new ArrayList<>();
	@Expose
	private List<HCIReconstruction> retReconL = new ArrayList<>();
	@Expose
	private List<HCIViaLocation> viaLocL = new ArrayList<>();

	@Expose @DefaultValue("false")
	private Boolean baim = false;
	@Expose @DefaultValue("10")
	private Integer cFGZ = 10;
	@Expose @DefaultValue("10")
	private Integer cFLZ = 10;
	@DefaultValue("720")
	@Expose
	@Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
	private Integer cMZE = 720;
	@Expose @DefaultValue("5")
	private Integer cNRA = 5;
	@Expose @DefaultValue("5")
	private Integer cNUH = 5;
	@Expose @DefaultValue("5")
	private Integer cNUMH = 5;
	@Expose @DefaultValue("5")
	private Integer cNVOR = 5;
	@Expose @DefaultValue("15")
	private Integer cOFFERR = 15;
	@Expose @DefaultValue("10")
	private Integer cRFRA = 10;
	@DefaultValue("0")
	@Expose
	@Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
	private Integer cTFS = 0;
	@Expose @DefaultValue("10")
	private Integer cVLKURZ = 10;
	@Expose @DefaultValue("120")
	private Integer cVLMITTEL = 120;
	@DefaultValue("false")
	@Expose
	@Versions("SBB.9")
	private Boolean disableDurOpt = false;
	@Expose @DefaultValue("false")
	private Boolean economic = false;
	@Expose @DefaultValue("0")
	private Integer extChgTime = 0;
	@Expose @DefaultValue("false")
	private Boolean getAltCoordinates = false;
	@Expose @DefaultValue("false")
	private Boolean getAnnotations = false;
	@Expose @DefaultValue("false")
	private Boolean getConGroups = false;
	@Expose @DefaultValue("false")
	private Boolean getEco = false;
	@Expose @DefaultValue("false")
	private Boolean getEcoCmp = false;
	@Expose @DefaultValue("false")
	private Boolean getIST = false;
	@Expose @DefaultValue("false")
	private Boolean getIV = false;
	@Expose @DefaultValue("false")
	private Boolean getLastPass = false;
	/**
	 * getPT and getTariff are the only get-prefixed flags whose default is true; every other
	 * get-prefixed flag starts false.
	 */
	@Expose @DefaultValue("true")
	private Boolean getPT = true;
	@Expose @DefaultValue("false")
	private Boolean getPasslist = false;
	@Expose @DefaultValue("false")
	private Boolean getPolyline = false;
	@Expose @DefaultValue("false")
	private Boolean getSimpleTrainComposition = false;
	@Expose @DefaultValue("true") 
	private Boolean getTariff = true;
	@Expose @DefaultValue("false")
	private Boolean getTrainComposition = false;
	@Expose @DefaultValue("false")
	private Boolean indoor = false;

	@Expose @DefaultValue("false")
	private Boolean liveSearch = false;

	/**
	 * maxChg starts at 1000, while maxChgTime, minChgTime, periodMaxCons and supplChgTime all
	 * start at -1 and extChgTime starts at 0. No setter in this class checks sign or range, so any
	 * Integer, including null, is stored as given.
	 */
	@Expose @DefaultValue("1000")
	private Integer maxChg = 1000;
	@Expose @DefaultValue("-1")
	private Integer maxChgTime = -1;
	@Expose @DefaultValue("-1")
	private Integer minChgTime = -1;
	@Expose @DefaultValue("0")
	private Integer numB = 0;
	@Expose @DefaultValue("3")
	private Integer numF = 3;
	/**
	 * Besides getPT and getTariff, the only Boolean options that start true are outFrwd,
	 * polySplitting and retFrwd.
	 */
	@Expose @DefaultValue("true")
	private Boolean outFrwd = true;
	@Expose @DefaultValue("0")
	@Versions("IR.1")
	private Integer outPeriod = 0;
	@Expose @DefaultValue("0")
	private Integer period = 0;
	@DefaultValue("false")
	@Expose
	@Versions("SBB.ZPS.1")
	private Boolean periodCombineDep = false;
	@Expose @DefaultValue("-1")
	private Integer periodMaxCons = -1;
	@Expose @DefaultValue("true")
	private Boolean polySplitting = true;
	@Expose @DefaultValue("STD")
	private HCIPTSearchMode pt = HCIPTSearchMode.STD;
	@Expose @DefaultValue("true")
	private Boolean retFrwd = true;
	@Expose @DefaultValue("0")
	@Versions("IR.1")
	private Integer retPeriod = 0;
	@Expose @DefaultValue("-1")
	private Integer supplChgTime = -1;
	@DefaultValue("false")
	@Expose
	private Boolean ushrp = false;

	
	/**
	 * List getters hand out the stored list itself, not a copy, so adding to or clearing the
	 * returned list changes this request directly.
	 */
	public List<HCIAntiViaLocation> getAntiViaLocL() {
		return this.antiViaLocL;
	}

	public List<HCILocation> getArrLocL() {
		return this.arrLocL;
	}

	public Boolean getBaim() {
		return this.baim;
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

	public Integer getCFGZ() {
		return this.cFGZ;
	}

	public Integer getCFLZ() {
		return this.cFLZ;
	}

	public Integer getCMZE() {
		return this.cMZE;
	}
	
	public Integer getCNRA() {
		return this.cNRA;
	}
	
	public Integer getCNUH() {
		return this.cNUH;
	}
	
	public Integer getCNUMH() {
		return this.cNUMH;
	}

	public Integer getCNVOR() {
		return this.cNVOR;
	}

	public Integer getCOFFERR() {
		return this.cOFFERR;
	}
	
	public Integer getCRFRA() {
		return this.cRFRA;
	}

	public Integer getCTFS() {
		return this.cTFS;
	}
	
	public Integer getCVLKURZ() {
		return this.cVLKURZ;
	}
	
	public Integer getCVLMITTEL() {
		return this.cVLMITTEL;
	}

	@Nullable
	public String getCtxScr() {
		return this.ctxScr;
	}

	public List<HCILocation> getDepLocL() {
		return this.depLocL;
	}

	public Boolean getDisableDurOpt() {
		return this.disableDurOpt;
	}

	@Nullable
	public HCIEcoParams getEcoParams() {
		return this.ecoParams;
	}

	public Boolean getEconomic() {
		return this.economic;
	}

	public Integer getExtChgTime() {
		return this.extChgTime;
	}

	public Boolean getGetAltCoordinates() {
		return this.getAltCoordinates;
	}

	public Boolean getGetAnnotations() {
		return this.getAnnotations;
	}

	public Boolean getGetConGroups() {
		return this.getConGroups;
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

	public Boolean getGetIV() {
		return this.getIV;
	}

	public Boolean getGetLastPass() {
		return this.getLastPass;
	}

	public Boolean getGetPT() {
		return this.getPT;
	}

	public Boolean getGetPasslist() {
		return this.getPasslist;
	}

	public Boolean getGetPolyline() {
		return this.getPolyline;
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

	public List<HCIGisFilter> getGisFltrL() {
		return this.gisFltrL;
	}

	public List<HCIGisPreferredLocation> getGisPrefLocL() {
		return this.gisPrefLocL;
	}

	public Boolean getIndoor() {
		return this.indoor;
	}

	public List<HCIJourneyFilter> getJnyFltrL() {
		return this.jnyFltrL;
	}

	public Boolean getLiveSearch() {
		return liveSearch;
	}

	public Integer getMaxChg() {
		return this.maxChg;
	}

	public Integer getMaxChgTime() {
		return this.maxChgTime;
	}

	public Integer getMinChgTime() {
		return this.minChgTime;
	}

	public Integer getNumB() {
		return this.numB;
	}

	public Integer getNumF() {
		return this.numF;
	}

	/**
	 * Returns null until setOutDate runs. The string is stored and returned as given, and no date
	 * format is checked here.
	 */
	@Nullable
	public String getOutDate() {
		return this.outDate;
	}

	public Boolean getOutFrwd() {
		return this.outFrwd;
	}

	public Integer getOutPeriod() {
		return this.outPeriod;
	}

	public List<HCIReconstruction> getOutReconL() {
		return this.outReconL;
	}

	@Nullable
	public String getOutTime() {
		return this.outTime;
	}

	public Integer getPeriod() {
		return this.period;
	}

	public Boolean getPeriodCombineDep() {
		return this.periodCombineDep;
	}

	public Integer getPeriodMaxCons() {
		return this.periodMaxCons;
	}

	public Boolean getPolySplitting() {
		return this.polySplitting;
	}

	public List<HCILocation> getPrefLocL() {
		return this.prefLocL;
	}

	@Nullable
	public String getProgram() {
		return this.program;
	}

	/**
	 * Returns STD on a fresh request, and returns null only after setPt(null).
	 */
	public HCIPTSearchMode getPt() {
		return this.pt;
	}

	@Nullable
	public String getRetDate() {
		return this.retDate;
	}

	public Boolean getRetFrwd() {
		return this.retFrwd;
	}

	public Integer getRetPeriod() {
		return this.retPeriod;
	}

	public List<HCIReconstruction> getRetReconL() {
		return this.retReconL;
	}

	@Nullable
	public String getRetTime() {
		return this.retTime;
	}

	public Integer getSupplChgTime() {
		return this.supplChgTime;
	}

	@Nullable
	public HCITariffRequest getTrfReq() {
		return this.trfReq;
	}

	public Boolean getUshrp() {
		return this.ushrp;
	}

	public List<HCIViaLocation> getViaLocL() {
		return this.viaLocL;
	}


	/**
	 * Setters store the argument as is, without copying or validating it. A list passed here stays
	 * shared with the caller, so later changes the caller makes to it show up in the request.
	 */
	public void setAntiViaLocL(List<HCIAntiViaLocation> val) {
		this.antiViaLocL = val;
	}

	public void setArrLocL(@NonNull List<HCILocation> val) {
		this.arrLocL = val;
	}

	public void setBaim(Boolean val) {
		this.baim = val;
	}

	public void setBfAndroidEnd(String val) {
		this.bfAndroidEnd = val;
	}
	
	public void setBfAndroidStart(String val) {
		this.bfAndroidStart = val;
	}
	
	public void setBfIOSEnd(String val) {
		this.bfIOSEnd = val;
	}

	public void setBfIOSStart(String val) {
		this.bfIOSStart = val;
	}

	public void setCFGZ(Integer val) {
		this.cFGZ = val;
	}

	public void setCFLZ(Integer val) {
		this.cFLZ = val;
	}

	public void setCMZE(Integer val) {
		this.cMZE = val;
	}

	public void setCNRA(Integer val) {
		this.cNRA = val;
	}

	public void setCNUH(Integer val) {
		this.cNUH = val;
	}

	public void setCNUMH(Integer val) {
		this.cNUMH = val;
	}

	public void setCNVOR(Integer val) {
		this.cNVOR = val;
	}

	public void setCOFFERR(Integer val) {
		this.cOFFERR = val;
	}

	public void setCRFRA(Integer val) {
		this.cRFRA = val;
	}

	public void setCTFS(Integer val) {
		this.cTFS = val;
	}

	public void setCVLKURZ(Integer val) {
		this.cVLKURZ = val;
	}

	public void setCVLMITTEL(Integer val) {
		this.cVLMITTEL = val;
	}

	public void setCtxScr(String val) {
		this.ctxScr = val;
	}

	public void setDepLocL(@NonNull List<HCILocation> val) {
		this.depLocL = val;
	}

	public void setDisableDurOpt(Boolean val) {
		this.disableDurOpt = val;
	}

	public void setEcoParams(HCIEcoParams val) {
		this.ecoParams = val;
	}

	public void setEconomic(Boolean val) {
		this.economic = val;
	}

	public void setExtChgTime(Integer val) {
		this.extChgTime = val;
	}

	public void setGetAltCoordinates(Boolean val) {
		this.getAltCoordinates = val;
	}

	public void setGetAnnotations(Boolean val) {
		this.getAnnotations = val;
	}

	public void setGetConGroups(Boolean val) {
		this.getConGroups = val;
	}

	public void setGetEco(Boolean val) {
		this.getEco = val;
	}

	public void setGetEcoCmp(Boolean val) {
		this.getEcoCmp = val;
	}

	public void setGetIST(Boolean val) {
		this.getIST = val;
	}

	public void setGetIV(Boolean val) {
		this.getIV = val;
	}

	public void setGetLastPass(Boolean val) {
		this.getLastPass = val;
	}

	public void setGetPT(Boolean val) {
		this.getPT = val;
	}

	public void setGetPasslist(Boolean val) {
		this.getPasslist = val;
	}

	public void setGetPolyline(Boolean val) {
		this.getPolyline = val;
	}

	public void setGetSimpleTrainComposition(Boolean val) {
		this.getSimpleTrainComposition = val;
	}

	public void setGetTariff(Boolean val) {
		this.getTariff = val;
	}

	public void setGetTrainComposition(Boolean val) {
		this.getTrainComposition = val;
	}

	public void setGisFltrL(List<HCIGisFilter> val) {
		this.gisFltrL = val;
	}

	public void setGisPrefLocL(List<HCIGisPreferredLocation> val) {
		this.gisPrefLocL = val;
	}

	public void setIndoor(Boolean val) {
		this.indoor = val;
	}

	public void setJnyFltrL(List<HCIJourneyFilter> val) {
		this.jnyFltrL = val;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed to assign the field instead
	 * of assigning the parameter to itself.
	 */
	public void setLiveSearch(Boolean liveSearch) {
		this.liveSearch = liveSearch;
	}

	public void setMaxChg(Integer val) {
		this.maxChg = val;
	}

	public void setMaxChgTime(Integer val) {
		this.maxChgTime = val;
	}

	public void setMinChgTime(Integer val) {
		this.minChgTime = val;
	}

	public void setNumB(Integer val) {
		this.numB = val;
	}

	public void setNumF(Integer val) {
		this.numF = val;
	}

	/**
	 * The class enforces no pairing between the date, time and period fields, so setting outDate
	 * without outTime, or the reverse, is accepted.
	 */
	public void setOutDate(String val) {
		this.outDate = val;
	}

	public void setOutFrwd(Boolean val) {
		this.outFrwd = val;
	}

	public void setOutPeriod(Integer val) {
		this.outPeriod = val;
	}

	public void setOutReconL(List<HCIReconstruction> val) {
		this.outReconL = val;
	}

	public void setOutTime(String val) {
		this.outTime = val;
	}

	public void setPeriod(Integer val) {
		this.period = val;
	}

	public void setPeriodCombineDep(Boolean val) {
		this.periodCombineDep = val;
	}

	public void setPeriodMaxCons(Integer val) {
		this.periodMaxCons = val;
	}

	public void setPolySplitting(Boolean val) {
		this.polySplitting = val;
	}

	/**
	 * Replacing a list with null makes its getter return null, so callers that add to the returned
	 * list would then fail.
	 */
	public void setPrefLocL(List<HCILocation> val) {
		this.prefLocL = val;
	}

	public void setProgram(String val) {
		this.program = val;
	}

	public void setPt(HCIPTSearchMode val) {
		this.pt = val;
	}

	public void setRetDate(String val) {
		this.retDate = val;
	}

	public void setRetFrwd(Boolean val) {
		this.retFrwd = val;
	}

	public void setRetPeriod(Integer val) {
		this.retPeriod = val;
	}

	public void setRetReconL(List<HCIReconstruction> val) {
		this.retReconL = val;
	}

	public void setRetTime(String val) {
		this.retTime = val;
	}

	public void setSupplChgTime(Integer val) {
		this.supplChgTime = val;
	}

	public void setTrfReq(HCITariffRequest val) {
		this.trfReq = val;
	}

	public void setUshrp(Boolean val) {
		this.ushrp = val;
	}

	public void setViaLocL(List<HCIViaLocation> val) {
		this.viaLocL = val;
	}

}
