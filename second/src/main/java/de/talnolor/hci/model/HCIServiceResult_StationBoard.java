/*
 * Holds the decoded StationBoard reply as a mutable bean that extends HCIServiceResult. It carries
 * the board type, journeys and journey groups, global messages, location references and the
 * common, fpB, fpE, planrtTS, sD and sT fields. Each getter returns its field as stored and each
 * setter replaces it without checks.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A StationBoard reply.
 * Can contain a departure or arrival StationBoard.
 */
public class HCIServiceResult_StationBoard extends HCIServiceResult {
   
   /** 
    * global, 0-based location index */
   @Expose
   private List<Integer> locRefL = new ArrayList<>();
   
   @Expose
   private HCICommon common;
   
   @Expose
   private String fpB;
   
   @Expose
   private String fpE;
   
   @Expose
   private String planrtTS;
   
   /**
    * Starts as DEP, the value named in the DefaultValue string, so getType reports DEP for a new
    * instance until setType is called.
    */
   @DefaultValue("DEP")
   @Expose
   private HCIStationBoardType type = HCIStationBoardType.DEP;
   
   @Expose
   private List<HCIMessage> globMsgL = new ArrayList<>();
   
   @Expose
   private List<HCIJourneyGroup> jnyGrpL = new ArrayList<>();
   
   @Expose
   private List<HCIJourney> jnyL = new ArrayList<>();
   
   /** 
    * Current service date */
   @Expose
   private String sD;
   
   /** 
    * Current time of day */
   @Expose
   private String sT;

   @Nullable
   public HCICommon getCommon() {
      return common;
   }

   @Nullable
   public String getFpB() {
      return fpB;
   }

   @Nullable
   public String getFpE() {
      return fpE;
   }

   /**
    * Returns the live list; the other list getters here do the same.
    */
   public List<HCIMessage> getGlobMsgL() {
      return globMsgL;
   }

   public List<HCIJourneyGroup> getJnyGrpL() {
      return jnyGrpL;
   }

   public List<HCIJourney> getJnyL() {
      return jnyL;
   }

   /**
    * Entries are 0-based, so 0 refers to the first location in the global location list; the list
    * returned is the field itself.
    */
   public List<Integer> getLocRefL() {
      return locRefL;
   }

   @Nullable
   public String getPlanrtTS() {
      return planrtTS;
   }

   @Nullable
   public String getSD() {
      return sD;
   }

   @Nullable
   public String getST() {
      return sT;
   }

   public HCIStationBoardType getType() {
      return type;
   }

   public void setCommon(HCICommon common) {
      this.common = common;
   }

   public void setFpB(String fpB) {
      this.fpB = fpB;
   }

   public void setFpE(String fpE) {
      this.fpE = fpE;
   }

   public void setGlobMsgL(List<HCIMessage> globMsgL) {
      this.globMsgL = globMsgL;
   }

   public void setJnyGrpL(List<HCIJourneyGroup> jnyGrpL) {
      this.jnyGrpL = jnyGrpL;
   }

   public void setJnyL(List<HCIJourney> jnyL) {
      this.jnyL = jnyL;
   }

   public void setLocRefL(List<Integer> locRefL) {
      this.locRefL = locRefL;
   }

   public void setPlanrtTS(String planrtTS) {
      this.planrtTS = planrtTS;
   }

   public void setSD(String sD) {
      this.sD = sD;
   }

   public void setST(String sT) {
      this.sT = sT;
   }

   /**
    * Accepts null, after which getType, which has no Nullable mark, returns null.
    */
   public void setType(HCIStationBoardType type) {
      this.type = type;
   }

}
