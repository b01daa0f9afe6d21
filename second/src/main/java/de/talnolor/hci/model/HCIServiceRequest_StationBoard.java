/*
 * Holds the inputs of a StationBoard service request as a mutable bean that extends
 * HCIServiceRequest, with no logic beyond reading and writing single fields. Every field carries
 * Gson's @Expose, so all of them take part in JSON even when Gson is built to skip fields without
 * that annotation. Fields with a @DefaultValue annotation are also initialised to the value that
 * annotation names, so a new instance already holds them. The other fields start null. Callers
 * fill the request through setters in any order, because no setter reads or checks another field.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_StationBoard extends HCIServiceRequest {
   
   @Expose
   private HCILocation dirLoc;
   @DefaultValue("50")
   @Expose
   private Integer maxJny = 50;
   
   /**
    * date, dateB and dateE are stored exactly as given: no setter parses, trims or checks their
    * format, so an empty or malformed string passes through unchanged.
    */
   @Expose
   private String date;
   
   @Expose
   private String dateB;
   
   @Expose
   private String dateE;
   
   @Expose
   private String time;
   
   @DefaultValue("DEP")
   @Expose
   private HCIStationBoardType type = HCIStationBoardType.DEP;
   
   @Expose
   private String qrCode;
   
   @DefaultValue("OFF")
   @Expose
   private HCIPasslistMode pslMode = HCIPasslistMode.OFF;
   
   /**
    * Preset to -1, like pslMaxStops, while dur starts at 0. The setters store any Integer,
    * including negatives or null, with no range check.
    */
   @DefaultValue("-1")
   @Expose
   private Integer minDur = -1;
   
   /**
    * Starts as an empty ArrayList, so getLocFltrL can be added to straight away. The getter
    * returns this same list, not a copy, so changes a caller makes alter the request.
    */
   @Expose
   private List<HCILocationFilter> locFltrL = new ArrayList<>();
   
   @DefaultValue("NONE")
   @Expose
   private HCIStationBoardGroupMode grpMode = HCIStationBoardGroupMode.NONE;
   
   @DefaultValue("0")
   @Expose
   private Integer dur = 0;
   
   /**
    * Follows the same rule as locFltrL: setJnyFltrL keeps the caller's list by reference, and
    * passing null replaces the empty list with null.
    */
   @Expose
   private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
   
   @Expose
   private HCILocation stbLoc;
   
   @DefaultValue("false")
   @Expose
   private Boolean per = false;
   
   @DefaultValue("true")
   @Expose
   private Boolean getJnySameTime = true;
   
   @DefaultValue("-1")
   @Expose
   private Integer pslMaxStops = -1;
   
   @DefaultValue("false")
   @Expose
   private Boolean getSimpleTrainComposition = false;
   
   @DefaultValue("false")
   @Expose
   private Boolean getPasslist = false;
   
   @DefaultValue("PT")
   @Expose
   private HCIStationBoardSortType sort = HCIStationBoardSortType.PT;
   
   @DefaultValue("false")
   @Expose
   private Boolean stbFltrEquiv = false;
   
   @DefaultValue("false")
   @Expose
   private Boolean getTrainComposition = false;
   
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
   
   /**
    * Writes only stbLoc. Nothing ties it to dirLoc or qrCode, so any combination of the three may
    * be set or left null.
    */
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
