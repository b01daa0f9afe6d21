package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.a;
import g.a.y.c0.b;
import g.a.y.c0.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the result of a reconstruction request.
 */
public class HCIServiceResult_Reconstruction extends HCIServiceResult {
   
   /**
    * Every field carries the single-letter annotation b. Names and types here have to match the
    * reply, so renaming a field changes which value it receives.
    */
   @b
   private HCICommon common;
   
   /** 
    * available timestamp iOS */
   @a("0")
   @b
   @c({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private Integer bfIOSTS = 0;
   
   /** 
    * available timestamp Android */
   @a("0")
   @b
   @c({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private Integer bfATS = 0;
   
   @b
   private String fpB;
   
   @b
   private String fpE;
   
   /**
    * Fields prefixed out and ret come in matching sets: connection groups, connections, global
    * messages and two context strings, F and B.
    */
   @b
   private List<HCIConnectionScoreGroup> outConGrpL = new ArrayList<>();
   
   @b
   private List<HCIConnection> outConL = new ArrayList<>();
   
   @b
   private List<HCIMessage> outGlobMsgL = new ArrayList<>();
   
   @b
   private String outCtxScrF;
   
   @b
   private String outCtxScrB;
   
   @b
   private List<HCIConnectionScoreGroup> retConGrpL = new ArrayList<>();
   
   @b
   private List<HCIConnection> retConL = new ArrayList<>();
   
   @b
   private List<HCIMessage> retGlobMsgL = new ArrayList<>();
   
   @b
   private String retCtxScrF;
   
   @b
   private String retCtxScrB;
   
   @b
   private HCITariffResult trfRes;
   
   @b
   private String planrtTS;
   
   /**
    * Carries the same string list under c as bfIOSTS and bfATS. Entries should be kept in step
    * across all three.
    */
   @b
   @c({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
   private HCISOTContext sotCtxt;

   /**
    * Starts at 0 rather than null, so callers can read it without a null check unless null is set
    * explicitly.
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
    * The list fields start as empty lists. A reply without them therefore reads as empty rather
    * than null, unless a setter stores null.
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
    * Stores the given list itself, so later changes by the caller show through the getter.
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

   public void setSotCtxt(HCISOTContext sotCtxt) {
      this.sotCtxt = sotCtxt;
   }

   public void setTrfRes(HCITariffResult trfRes) {
      this.trfRes = trfRes;
   }

}
