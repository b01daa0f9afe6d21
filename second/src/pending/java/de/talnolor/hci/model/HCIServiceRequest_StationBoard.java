package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for a station board query. Fields marked with b are serialized, and a holds the
 * default value as text, which must stay equal to the field initializer. For example, maxJny is 50
 * in both places.
 */
public class HCIServiceRequest_StationBoard extends HCIServiceRequest {
   
   @b
   private HCILocation dirLoc;
   /**
    * The text default "50" and the initializer 50 must be changed together, or the two defaults
    * disagree.
    */
   @a("50")
   @b
   private Integer maxJny = 50;
   
   @b
   private String date;
   
   @b
   private String dateB;
   
   @b
   private String dateE;
   
   @b
   private String time;
   
   @a("DEP")
   @b
   private HCIStationBoardType type = HCIStationBoardType.DEP;
   
   @b
   private String qrCode;
   
   @a("OFF")
   @b
   private HCIPasslistMode pslMode = HCIPasslistMode.OFF;
   
   /**
    * A value of -1 here is the default, and it is distinct from 0, so callers should not treat it
    * as zero.
    */
   @a("-1")
   @b
   private Integer minDur = -1;
   
   /**
    * Starts as an empty mutable list. The setter replaces the list reference and does not copy it,
    * so a null passed in stays null.
    */
   @b
   private List<HCILocationFilter> locFltrL = new ArrayList<>();
   
   @a("NONE")
   @b
   private HCIStationBoardGroupMode grpMode = HCIStationBoardGroupMode.NONE;
   
   /**
    * The default is 0 here, while minDur defaults to -1. The two duration fields use different
    * defaults.
    */
   @a("0")
   @b
   private Integer dur = 0;
   
   @b
   private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
   
   @b
   private HCILocation stbLoc;
   
   @a("false")
   @b
   private Boolean per = false;
   
   @a("true")
   @b
   private Boolean getJnySameTime = true;
   
   /**
    * Defaults to -1, matching the text in a, and applies alongside pslMode and getPasslist.
    */
   @a("-1")
   @b
   private Integer pslMaxStops = -1;
   
   @a("false")
   @b
   private Boolean getSimpleTrainComposition = false;
   
   @a("false")
   @b
   private Boolean getPasslist = false;
   
   @a("PT")
   @b
   private HCIStationBoardSortType sort = HCIStationBoardSortType.PT;
   
   @a("false")
   @b
   private Boolean stbFltrEquiv = false;
   
   @a("false")
   @b
   private Boolean getTrainComposition = false;
   
   /**
    * Returns null unless set. date, dateB, dateE and time have no defaults.
    */
   @Nullable
   public String getDate() {
      return date;
   }
   
   @Nullable
   public String getDateB() {
      return dateB;
   }
   
   @Nullable
   public String getDateE() {
      return dateE;
   }
   
   @Nullable
   public HCILocation getDirLoc() {
      return dirLoc;
   }
   
   public Integer getDur() {
      return dur;
   }
   
   public Boolean getGetJnySameTime() {
      return getJnySameTime;
   }
   
   public Boolean getGetPasslist() {
      return getPasslist;
   }
   
   public Boolean getGetSimpleTrainComposition() {
      return getSimpleTrainComposition;
   }
   
   public Boolean getGetTrainComposition() {
      return getTrainComposition;
   }
   
   public HCIStationBoardGroupMode getGrpMode() {
      return grpMode;
   }
   
   /**
    * Returns the live list, so changes made through it change this request.
    */
   public List<HCIJourneyFilter> getJnyFltrL() {
      return jnyFltrL;
   }
   
   public List<HCILocationFilter> getLocFltrL() {
      return locFltrL;
   }
   
   public Integer getMaxJny() {
      return maxJny;
   }
   
   public Integer getMinDur() {
      return minDur;
   }
   
   public Boolean getPer() {
      return per;
   }
   
   public Integer getPslMaxStops() {
      return pslMaxStops;
   }
   
   public HCIPasslistMode getPslMode() {
      return pslMode;
   }
   
   @Nullable
   public String getQrCode() {
      return qrCode;
   }
   
   public HCIStationBoardSortType getSort() {
      return sort;
   }
   
   public Boolean getStbFltrEquiv() {
      return stbFltrEquiv;
   }
   
   @Nullable
   public HCILocation getStbLoc() {
      return stbLoc;
   }
   
   @Nullable
   public String getTime() {
      return time;
   }
   
   public HCIStationBoardType getType() {
      return type;
   }
   
   public void setDate(String date) {
      this.date = date;
   }
   
   public void setDateB(String dateB) {
      this.dateB = dateB;
   }
   
   public void setDateE(String dateE) {
      this.dateE = dateE;
   }
   
   public void setDirLoc(HCILocation dirLoc) {
      this.dirLoc = dirLoc;
   }
   
   public void setDur(Integer dur) {
      this.dur = dur;
   }
   
   public void setGetJnySameTime(Boolean getJnySameTime) {
      this.getJnySameTime = getJnySameTime;
   }
   
   public void setGetPasslist(Boolean getPasslist) {
      this.getPasslist = getPasslist;
   }
   
   public void setGetSimpleTrainComposition(Boolean getSimpleTrainComposition) {
      this.getSimpleTrainComposition = getSimpleTrainComposition;
   }
   
   public void setGetTrainComposition(Boolean getTrainComposition) {
      this.getTrainComposition = getTrainComposition;
   }
   
   public void setGrpMode(HCIStationBoardGroupMode grpMode) {
      this.grpMode = grpMode;
   }
   
   public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
      this.jnyFltrL = jnyFltrL;
   }
   
   public void setLocFltrL(List<HCILocationFilter> locFltrL) {
      this.locFltrL = locFltrL;
   }
   
   public void setMaxJny(Integer maxJny) {
      this.maxJny = maxJny;
   }
   
   public void setMinDur(Integer minDur) {
      this.minDur = minDur;
   }
   
   public void setPer(Boolean per) {
      this.per = per;
   }
   
   public void setPslMaxStops(Integer pslMaxStops) {
      this.pslMaxStops = pslMaxStops;
   }
   
   public void setPslMode(HCIPasslistMode pslMode) {
      this.pslMode = pslMode;
   }
   
   public void setQrCode(String qrCode) {
      this.qrCode = qrCode;
   }
   
   public void setSort(HCIStationBoardSortType sort) {
      this.sort = sort;
   }
   
   public void setStbFltrEquiv(Boolean stbFltrEquiv) {
      this.stbFltrEquiv = stbFltrEquiv;
   }
   
   public void setStbLoc(HCILocation stbLoc) {
      this.stbLoc = stbLoc;
   }
   
   public void setTime(String time) {
      this.time = time;
   }
   
   public void setType(HCIStationBoardType type) {
      this.type = type;
   }
}
