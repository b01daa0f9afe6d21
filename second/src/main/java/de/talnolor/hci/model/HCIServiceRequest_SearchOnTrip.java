/*
 * Holds the parameters of a search-on-trip service request as a mutable bean for Gson: every field
 * carries @Expose, and getters and setters are its only behavior. A caller builds a request by
 * creating the object, calling setters, and passing it on. Scalar options start at the same values
 * their @DefaultValue annotations name, single object and string fields start null, and each list
 * starts as an empty ArrayList. Some fields also carry a @Versions list of identifiers, which
 * nothing in the class reads.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor runs the field initializers
 * below. When Gson deserializes into this type it uses that constructor, so any option missing
 * from the JSON keeps its initializer value instead of becoming null.
 */
public class HCIServiceRequest_SearchOnTrip extends HCIServiceRequest {
  @Expose
  @Versions({
      "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
      "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
  })
  private String bfAndroidEnd;
  @Expose
  @Versions({
      "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
      "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
  })
  private String bfAndroidStart;
  @Expose
  @Versions({
      "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
      "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
  })
  private String bfIOSEnd;
  @Expose
  @Versions({
      "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
      "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
  })
  private String bfIOSStart;
  @Expose private String ctxRecon;
  @Expose @Versions({ "SBB.2", "SBB.3", "SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9" }) private String date;
  @Expose private HCIEcoParams ecoParams;
  @Expose private String jid;
  @Expose private HCILocationData locData;
  @Expose private String program;
  @Expose private HCISearchOnTripMode sotMode;
  @Expose @Versions({ "SBB.2", "SBB.3", "SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9" }) private String time;
  @Expose private HCITariffRequest trfReq;
  /**
   * Each list starts as an empty ArrayList, so its getter returns a non-null list unless a setter
   * has stored null.
   */
  @Expose private List<HCIAntiViaLocation> antiViaLocL = new ArrayList<>();
  @Expose private List<HCILocation> arrLocL = new ArrayList<>();
  @Expose private List<HCILocation> depLocL = new ArrayList<>();
  @Expose private List<HCIGisFilter> gisFltrL = new ArrayList<>();
  @Expose private List<HCIGisPreferredLocation> gisPrefLocL = new ArrayList<>();
  @Expose private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
  @Expose private List<HCILocation> prefLocL = new ArrayList<>();
  @Expose private List<HCIViaLocation> viaLocL = new ArrayList<>();
  @Expose
  @Versions({
      "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
      "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
  })
  @DefaultValue("720")
  private Integer cMZE = 720;
  @Expose
  @Versions({
      "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a",
      "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"
  })
  @DefaultValue("0")
  private Integer cTFS = 0;
  @Expose @DefaultValue("false") private Boolean economic = false;
  @Expose @DefaultValue("0") private Integer extChgTime = 0;
  @Expose @DefaultValue("false") private Boolean getAltCoordinates = false;
  @Expose @DefaultValue("false") private Boolean getAnnotations = false;
  @Expose @DefaultValue("false") private Boolean getEco = false;
  @Expose @DefaultValue("false") private Boolean getEcoCmp = false;
  @Expose @DefaultValue("false") private Boolean getIST = false;
  @Expose @DefaultValue("false") private Boolean getIV = false;
  @Expose @DefaultValue("false") private Boolean getLastPass = false;
  @Expose @DefaultValue("true") private Boolean getPT = true;
  @Expose @DefaultValue("false") private Boolean getPasslist = false;
  @Expose @DefaultValue("false") private Boolean getPolyline = false;
  @Expose @DefaultValue("false") private Boolean getSimpleTrainComposition = false;
  @Expose @DefaultValue("true") private Boolean getTariff = true;
  @Expose @DefaultValue("false") private Boolean getTrainComposition = false;
  @Expose @DefaultValue("false") private Boolean indoor = false;
  @Expose @DefaultValue("false") private Boolean liveSearch = false;
  @Expose @DefaultValue("1000") private Integer maxChg = 1000;
  @Expose @DefaultValue("-1") private Integer maxChgTime = -1;
  @Expose @DefaultValue("-1") private Integer minChgTime = -1;
  @Expose @DefaultValue("true") private Boolean outFrwd = true;
  @Expose @DefaultValue("true") private Boolean polySplitting = true;
  @Expose @DefaultValue("STD") private HCIPTSearchMode pt = HCIPTSearchMode.STD;
  @Expose @DefaultValue("true") private Boolean retFrwd = true;
  @Expose @DefaultValue("-1") private Integer supplChgTime = -1;
  @Expose @DefaultValue("false") private Boolean ushrp = false;

  
  
  /**
   * Returns the stored list itself, not a copy, so a caller that adds to it changes this request
   * directly.
   */
  public List<HCIAntiViaLocation> getAntiViaLocL() {
    return this.antiViaLocL;
  }
  
  public List<HCILocation> getArrLocL() {
    return this.arrLocL;
  }
  
  /**
   * Returns null until setBfAndroidEnd is called, because the field has no initializer.
   */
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
   * Returns the boxed value, 720 unless changed. It is null only after setCMZE(null), and unboxing
   * that null into an int throws a NullPointerException.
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
  
  /**
   * Returns the string exactly as it was passed to setDate, or null if that setter was never
   * called.
   */
  @Nullable
  public String getDate() {
    return this.date;
  }
  
  /**
   * Returns the live departure list. Adding to it changes what this request holds.
   */
  public List<HCILocation> getDepLocL() {
    return this.depLocL;
  }
  
  @Nullable
  public HCIEcoParams getEcoParams() {
    return this.ecoParams;
  }
  
  /**
   * Like every Boolean getter here, it returns the stored object, which is null only if the setter
   * was given null.
   */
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
  
  /**
   * Starts true, unlike most of the other get-prefixed flags.
   */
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
  
  /**
   * Returns the live filter list, which starts empty.
   */
  public List<HCIGisFilter> getGisFltrL() {
    return this.gisFltrL;
  }
  
  public List<HCIGisPreferredLocation> getGisPrefLocL() {
    return this.gisPrefLocL;
  }
  
  public Boolean getIndoor() {
    return this.indoor;
  }
  
  @Nullable
  public String getJid() {
    return this.jid;
  }
  
  public List<HCIJourneyFilter> getJnyFltrL() {
    return this.jnyFltrL;
  }
  
  public Boolean getLiveSearch() {
    return this.liveSearch;
  }
  
  @Nullable
  public HCILocationData getLocData() {
    return this.locData;
  }
  
  /**
   * Returns 1000 unless setMaxChg has stored another value.
   */
  public Integer getMaxChg() {
    return this.maxChg;
  }
  
  /**
   * Returns -1 unless set. The class gives this value no special handling.
   */
  public Integer getMaxChgTime() {
    return this.maxChgTime;
  }
  
  public Integer getMinChgTime() {
    return this.minChgTime;
  }
  
  public Boolean getOutFrwd() {
    return this.outFrwd;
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
   * Returns HCIPTSearchMode.STD unless setPt has stored another constant or null.
   */
  public HCIPTSearchMode getPt() {
    return this.pt;
  }
  
  public Boolean getRetFrwd() {
    return this.retFrwd;
  }
  
  /**
   * Returns null until setSotMode is called.
   */
  @Nullable
  public HCISearchOnTripMode getSotMode() {
    return this.sotMode;
  }
  
  public Integer getSupplChgTime() {
    return this.supplChgTime;
  }
  
  @Nullable
  public String getTime() {
    return this.time;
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
   * Stores the given reference without copying it or checking for null. Later changes the caller
   * makes to that list appear in this request, and null replaces the initial empty list.
   */
  public void setAntiViaLocL(List<HCIAntiViaLocation> antiViaLocL) {
    this.antiViaLocL = antiViaLocL;
  }
  
  public void setArrLocL(List<HCILocation> arrLocL) {
    this.arrLocL = arrLocL;
  }
  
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
   * Accepts any Integer, including null and negative values. No range check is done.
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
  
  /**
   * Stores the string as given. Nothing here checks it against a date format.
   */
  public void setDate(String date) {
    this.date = date;
  }
  
  /**
   * Replaces the departure list reference, so the list passed in becomes this request's own list.
   */
  public void setDepLocL(List<HCILocation> depLocL) {
    this.depLocL = depLocL;
  }
  
  public void setEcoParams(HCIEcoParams ecoParams) {
    this.ecoParams = ecoParams;
  }
  
  public void setEconomic(Boolean economic) {
    this.economic = economic;
  }
  
  public void setExtChgTime(Integer extChgTime) {
    this.extChgTime = extChgTime;
  }
  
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
  
  public void setGetIV(Boolean getIV) {
    this.getIV = getIV;
  }
  
  public void setGetLastPass(Boolean getLastPass) {
    this.getLastPass = getLastPass;
  }
  
  public void setGetPT(Boolean getPT) {
    this.getPT = getPT;
  }
  
  public void setGetPasslist(Boolean getPasslist) {
    this.getPasslist = getPasslist;
  }
  
  public void setGetPolyline(Boolean getPolyline) {
    this.getPolyline = getPolyline;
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
  
  public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
    this.gisFltrL = gisFltrL;
  }
  
  public void setGisPrefLocL(List<HCIGisPreferredLocation> gisPrefLocL) {
    this.gisPrefLocL = gisPrefLocL;
  }
  
  public void setIndoor(Boolean indoor) {
    this.indoor = indoor;
  }
  
  public void setJid(String jid) {
    this.jid = jid;
  }
  
  public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
    this.jnyFltrL = jnyFltrL;
  }
  
  public void setLiveSearch(Boolean liveSearch) {
    this.liveSearch = liveSearch;
  }
  
  public void setLocData(HCILocationData locData) {
    this.locData = locData;
  }
  
  /**
   * Accepts any Integer. Passing null removes the starting value of 1000.
   */
  public void setMaxChg(Integer maxChg) {
    this.maxChg = maxChg;
  }
  
  /**
   * Accepts any Integer, including -1, which is also the starting value.
   */
  public void setMaxChgTime(Integer maxChgTime) {
    this.maxChgTime = maxChgTime;
  }
  
  public void setMinChgTime(Integer minChgTime) {
    this.minChgTime = minChgTime;
  }
  
  public void setOutFrwd(Boolean outFrwd) {
    this.outFrwd = outFrwd;
  }
  
  public void setPolySplitting(Boolean polySplitting) {
    this.polySplitting = polySplitting;
  }
  
  public void setPrefLocL(List<HCILocation> prefLocL) {
    this.prefLocL = prefLocL;
  }
  
  public void setProgram(String program) {
    this.program = program;
  }
  
  /**
   * Stores the constant as given. Passing null replaces STD.
   */
  public void setPt(HCIPTSearchMode pt) {
    this.pt = pt;
  }
  
  public void setRetFrwd(Boolean retFrwd) {
    this.retFrwd = retFrwd;
  }
  
  public void setSotMode(HCISearchOnTripMode sotMode) {
    this.sotMode = sotMode;
  }
  
  public void setSupplChgTime(Integer supplChgTime) {
    this.supplChgTime = supplChgTime;
  }
  
  /**
   * Stores the string unchecked, in the same way as setDate.
   */
  public void setTime(String time) {
    this.time = time;
  }
  
  /**
   * Stores the tariff request reference without copying it.
   */
  public void setTrfReq(HCITariffRequest trfReq) {
    this.trfReq = trfReq;
  }
  
  public void setUshrp(Boolean ushrp) {
    this.ushrp = ushrp;
  }
  
  /**
   * Replaces the via list reference, in the same way as the other list setters.
   */
  public void setViaLocL(List<HCIViaLocation> viaLocL) {
    this.viaLocL = viaLocL;
  }
}
