/*
 * Holds the decoded reply to a reconstruction request as a mutable bean that extends
 * HCIServiceResult. Each Expose-marked field has a public getter and a setter that read or replace
 * it directly, with no validation, copying or derived values. The fields form a shared block
 * (common, the two timestamps, fpB, fpE, planrtTS, trfRes, sotCtxt) plus two parallel groups under
 * the out and ret prefixes. Each group has score groups, connections, global messages and two
 * context strings.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the result of a reconstruction request.
 */
public class HCIServiceResult_Reconstruction extends HCIServiceResult {
   
   /**
    * No initialiser, so it stays null until assigned, which is why getCommon carries the Nullable
    * mark.
    */
   @Expose
   private HCICommon common;
   
   /** 
    * available timestamp iOS */
   @DefaultValue("0")
   @Expose
   @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private Integer bfIOSTS = 0;
   
   /** 
    * available timestamp Android */
   @DefaultValue("0")
   @Expose
   @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private Integer bfATS = 0;
   
   @Expose
   private String fpB;
   
   @Expose
   private String fpE;
   
   /**
    * Every list field here starts as an empty ArrayList, so a new instance returns an empty list
    * rather than null from the list getters.
    */
   @Expose
   private List<HCIConnectionScoreGroup> outConGrpL = new ArrayList<>();
   
   @Expose
   private List<HCIConnection> outConL = new ArrayList<>();
   
   @Expose
   private List<HCIMessage> outGlobMsgL = new ArrayList<>();
   
   /**
    * Kept as an opaque string that nothing in this class parses or checks; outCtxScrB is handled
    * the same way.
    */
   @Expose
   private String outCtxScrF;
   
   @Expose
   private String outCtxScrB;
   
   /**
    * The ret fields mirror the out fields one for one in type, default and accessor handling.
    */
   @Expose
   private List<HCIConnectionScoreGroup> retConGrpL = new ArrayList<>();
   
   @Expose
   private List<HCIConnection> retConL = new ArrayList<>();
   
   @Expose
   private List<HCIMessage> retGlobMsgL = new ArrayList<>();
   
   @Expose
   private String retCtxScrF;
   
   @Expose
   private String retCtxScrB;
   
   @Expose
   private HCITariffResult trfRes;
   
   @Expose
   private String planrtTS;
   
   @Expose
   @Versions({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private HCISOTContext sotCtxt;

   /**
    * Returns the boxed value, which is 0 for a new instance; a setter can store null, and unboxing
    * that into an int would throw NullPointerException.
    */
   public Integer getBfATS() {
      return bfATS;
   }

   public Integer getBfIOSTS() {
      return bfIOSTS;
   }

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
    * Returns the live list, not a copy, so adding or removing entries through the result changes
    * this object's state.
    */
   public List<HCIConnectionScoreGroup> getOutConGrpL() {
      return outConGrpL;
   }

   public List<HCIConnection> getOutConL() {
      return outConL;
   }

   @Nullable
   public String getOutCtxScrB() {
      return outCtxScrB;
   }

   @Nullable
   public String getOutCtxScrF() {
      return outCtxScrF;
   }

   public List<HCIMessage> getOutGlobMsgL() {
      return outGlobMsgL;
   }

   @Nullable
   public String getPlanrtTS() {
      return planrtTS;
   }

   /**
    * Same as the out list: the caller receives the field itself.
    */
   public List<HCIConnectionScoreGroup> getRetConGrpL() {
      return retConGrpL;
   }

   public List<HCIConnection> getRetConL() {
      return retConL;
   }

   @Nullable
   public String getRetCtxScrB() {
      return retCtxScrB;
   }

   @Nullable
   public String getRetCtxScrF() {
      return retCtxScrF;
   }

   public List<HCIMessage> getRetGlobMsgL() {
      return retGlobMsgL;
   }

   @Nullable
   public HCISOTContext getSotCtxt() {
      return sotCtxt;
   }

   @Nullable
   public HCITariffResult getTrfRes() {
      return trfRes;
   }

   /**
    * Stores the argument as given; null is accepted and replaces the 0 default.
    */
   public void setBfATS(Integer bfATS) {
      this.bfATS = bfATS;
   }

   public void setBfIOSTS(Integer bfIOSTS) {
      this.bfIOSTS = bfIOSTS;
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

   /**
    * Replaces the list reference itself, so later changes to the caller's list show up here; a
    * null argument is stored as-is, after which getOutConGrpL returns null despite having no
    * Nullable mark.
    */
   public void setOutConGrpL(List<HCIConnectionScoreGroup> outConGrpL) {
      this.outConGrpL = outConGrpL;
   }

   public void setOutConL(List<HCIConnection> outConL) {
      this.outConL = outConL;
   }

   public void setOutCtxScrB(String outCtxScrB) {
      this.outCtxScrB = outCtxScrB;
   }

   public void setOutCtxScrF(String outCtxScrF) {
      this.outCtxScrF = outCtxScrF;
   }

   public void setOutGlobMsgL(List<HCIMessage> outGlobMsgL) {
      this.outGlobMsgL = outGlobMsgL;
   }

   public void setPlanrtTS(String planrtTS) {
      this.planrtTS = planrtTS;
   }

   /**
    * Same handling as setOutConGrpL, applied to the ret group.
    */
   public void setRetConGrpL(List<HCIConnectionScoreGroup> retConGrpL) {
      this.retConGrpL = retConGrpL;
   }

   public void setRetConL(List<HCIConnection> retConL) {
      this.retConL = retConL;
   }

   public void setRetCtxScrB(String retCtxScrB) {
      this.retCtxScrB = retCtxScrB;
   }

   public void setRetCtxScrF(String retCtxScrF) {
      this.retCtxScrF = retCtxScrF;
   }

   public void setRetGlobMsgL(List<HCIMessage> retGlobMsgL) {
      this.retGlobMsgL = retGlobMsgL;
   }

   /**
    * Stores the caller's object by reference; no copy is made.
    */
   public void setSotCtxt(HCISOTContext sotCtxt) {
      this.sotCtxt = sotCtxt;
   }

   public void setTrfRes(HCITariffResult trfRes) {
      this.trfRes = trfRes;
   }

}
